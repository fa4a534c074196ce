package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for a tapped EPSON row, passing the row's displayed id and price text along
 * with the loader's email.
 */
class EpsonProductClickListener implements AdapterView.OnItemClickListener {

    final EpsonProductLoader7 loader;

    EpsonProductClickListener(EpsonProductLoader7 loader) {
        this.loader = loader;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView txtIDProduk = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String idPro = txtIDProduk.getText().toString();
        TextView txtHarga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String harga = txtHarga.getText().toString();
        Intent intent = new Intent(this.loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", idPro);
        intent.putExtra("Harga", harga);
        // The email may be null if the activity that started the loader received no Email extra.
        intent.putExtra("Email", this.loader.email);
        this.loader.activity.startActivity(intent);
    }

}
