/*
 * Opens the product detail screen for a tapped list row, sending the row's shown product id and
 * price plus the loader's email, and starts it from the loader's activity.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class BrotherProductItemClickListener implements AdapterView.OnItemClickListener {
    final AntigoresLoader loader;

    BrotherProductItemClickListener(AntigoresLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Both values come from the tapped row's text views, so position and id go unused and the
        // row layout needs both ids.
        TextView txtID = view.findViewById(R.id.txtIdProductPosisi);
        TextView txtHarga = view.findViewById(R.id.txtHargaTokoPosisi);
        String IDPro = txtID.getText().toString();
        String Harga = txtHarga.getText().toString();
        Intent SendDetailProduk = new Intent(loader.activity, DetailProduct.class);
        SendDetailProduk.putExtra("IDPro",IDPro);
        SendDetailProduk.putExtra("Harga",Harga);
        SendDetailProduk.putExtra("Email",loader.email);
        loader.activity.startActivity(SendDetailProduk);
    }
}
