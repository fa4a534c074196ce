/*
 * Opens DetailProduct when a row in the list bound by SamsungMousePadLoader is tapped. It sends
 * the row's product id as IDPro, its price text as Harga, and the loader's email as Email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MousePadClickListener implements AdapterView.OnItemClickListener {

    final SamsungMousePadLoader loader;

    MousePadClickListener(SamsungMousePadLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The id and price come from TextViews inside the tapped row view, so the row layout must
        // contain txtIdProductPosisi and txtHargaTokoPosisi.
        String idProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaToko = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent toDetailProduct = new Intent(loader.activity, DetailProduct.class);
        toDetailProduct.putExtra("IDPro", idProduct);
        toDetailProduct.putExtra("Harga", hargaToko);
        toDetailProduct.putExtra("Email", loader.email);
        loader.activity.startActivity(toDetailProduct);
    }
}
