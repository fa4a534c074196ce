/*
 * Opens DetailProduct for a tapped row. It reads the id and shop price from that row's text views
 * and takes the context and email from its EpsonAntigoresProductLoader.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PosisiProductClickListener
        implements AdapterView.OnItemClickListener {

    final EpsonAntigoresProductLoader loader;

    PosisiProductClickListener(EpsonAntigoresProductLoader loader) {
        this.loader = loader;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView txtIDProduk = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String idPro = txtIDProduk.getText().toString();
        TextView txtHarga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String harga = txtHarga.getText().toString();
        final Intent intent = new Intent(this.loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", idPro);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", this.loader.email);
        // startActivity is called on the loader's activity, so the detail screen is launched from
        // that list screen.
        this.loader.activity.startActivity(intent);
    }
}
