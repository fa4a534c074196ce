/*
 * Opens the product detail screen for a tapped row of the list that SonySpeakerLoader2 fills. It
 * reads the row's shown id and price text and forwards the loader's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SonySpeakerItemClickListener2 implements AdapterView.OnItemClickListener {
    final SonySpeakerLoader2 loader;

    SonySpeakerItemClickListener2(SonySpeakerLoader2 sonySpeakerProduk) {
        this.loader = sonySpeakerProduk;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Values come from the tapped row's views, not from position i, so they are whatever text
        // the adapter last bound into those two fields.
        TextView txtId = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String id = txtId.getText().toString();
        TextView txtHarga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String harga = txtHarga.getText().toString();

        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", id);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", loader.email);
        loader.activity.startActivity(intent);
    }
}
