/*
 * Starts DetailProduct for a tapped list row. The context and email come from the
 * AntigoresProductLoader it is built with, and the id and price come from the row's text views.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class GenericProductClickListener
        implements AdapterView.OnItemClickListener {

    final AntigoresProductLoader loader;

    GenericProductClickListener(AntigoresProductLoader loader) {
        this.loader = loader;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView txtIDProduk = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String idPro = txtIDProduk.getText().toString();
        TextView txtHarga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String harga = txtHarga.getText().toString();
        // The price is passed as shown, so any formatting in the row text reaches the detail
        // screen unchanged.
        final Intent intent = new Intent(this.loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", idPro);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", this.loader.email);
        this.loader.activity.startActivity(intent);
    }
}
