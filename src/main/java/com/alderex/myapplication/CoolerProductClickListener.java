/*
 * Turns a tap on the EPSON cooler list into a DetailProduct launch. It carries the row's displayed
 * id and shop price and the loader's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CoolerProductClickListener implements AdapterView.OnItemClickListener {

    final CoolerProductLoader loader;

    CoolerProductClickListener(CoolerProductLoader loader) {
        this.loader = loader;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView txtIDProduk = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String idPro = txtIDProduk.getText().toString();
        TextView txtHarga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String harga = txtHarga.getText().toString();
        // The loader's screen serves as both the Intent's context and the activity that starts it,
        // so the detail screen opens from the list screen.
        Intent intent = new Intent(this.loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", idPro);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", this.loader.email);
        this.loader.activity.startActivity(intent);
    }
}
