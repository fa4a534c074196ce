/*
 * Opens DetailProduct when a row of the list filled by SharpModemLoader is tapped, passing the
 * row's product id as "IDPro", its txtHargaTokoPosisi text as "Harga" and the loader's email as
 * "Email".
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SharpModemClickListener implements AdapterView.OnItemClickListener {
    final SharpModemLoader loader;

    SharpModemClickListener(SharpModemLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> a, View v, int position, long id) {
        // Values come from the tapped row's TextViews, not from position, so the row layout must
        // hold both ids.
        String IdPro = ((TextView) v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String Harga = ((TextView) v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        final Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", IdPro);
        intent.putExtra("Harga", Harga);
        intent.putExtra("Email", loader.email);
        loader.activity.startActivity(intent);
    }
}
