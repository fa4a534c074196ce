/*
 * Opens the DetailProduct screen for a tapped row of the cooler product list. It passes the row's
 * product id and shop price, plus the e-mail the loader read from its own launch intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CoolerClickListener implements AdapterView.OnItemClickListener {

    final CoolerProductLoader2 loader;

    CoolerClickListener(CoolerProductLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
        // Values are read from the row view's TextViews, not looked up by position, so the row
        // layout must contain both ids.
        String idProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", loader.email);
        loader.activity.startActivity(intent);
    }
}
