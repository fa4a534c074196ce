/*
 * Opens DetailProduct for a tapped row of the EPSON charger list. It passes the id and shop price
 * exactly as the row's text views show them, plus the email that ChargerProductLoader read at
 * construction.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ChargerProductClickListener implements AdapterView.OnItemClickListener {

    final ChargerProductLoader loader;

    ChargerProductClickListener(ChargerProductLoader loader) {
        this.loader = loader;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both views are looked up inside the tapped row, so the row layout must hold these two
        // ids.
        TextView txtIDProduk = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String idPro = txtIDProduk.getText().toString();
        TextView txtHarga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String harga = txtHarga.getText().toString();
        Intent intent = new Intent(this.loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", idPro);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", this.loader.email);
        this.loader.activity.startActivity(intent);
    }
}
