/*
 * Opens DetailProduct when a row of the list filled by ModemProductLoader4 is tapped. It reads the
 * row's product id and shop price from its TextViews and passes them, with the loader's email, as
 * the "IDPro", "Harga" and "Email" extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ModemItemClickListener12 implements AdapterView.OnItemClickListener {
    final ModemProductLoader4 loader;

    ModemItemClickListener12(ModemProductLoader4 loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
        TextView txtIdProduct = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        // The price is sent as the text held by the row's view, not as a parsed number.
        TextView txtHarga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String sIdProduct = txtIdProduct.getText().toString();
        String sHarga = txtHarga.getText().toString();
        Intent detailProduct = new Intent(loader.activity, DetailProduct.class);
        detailProduct.putExtra("IDPro", sIdProduct);
        detailProduct.putExtra("Harga", sHarga);
        detailProduct.putExtra("Email", loader.email);
        loader.activity.startActivity(detailProduct);
    }
}
