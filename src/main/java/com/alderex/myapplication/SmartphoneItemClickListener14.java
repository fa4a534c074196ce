/*
 * Starts DetailProduct for a tapped row of the list built by SmartphoneLoadTask5. It puts the
 * row's txtIdProductPosisi and txtHargaTokoPosisi text into the IDPro and Harga extras and adds
 * the loader's Email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SmartphoneItemClickListener14 implements android.widget.AdapterView.OnItemClickListener {
    final SmartphoneLoadTask5 loader;

    SmartphoneItemClickListener14(SmartphoneLoadTask5 loader) {
        this.loader = loader;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row's displayed text is used instead of position i, so the values keep the
        // dot-separated display format.
        TextView txtIdProduct = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String idProduct = txtIdProduct.getText().toString();
        TextView txtHarga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String harga = txtHarga.getText().toString();
        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", loader.Email);
        loader.activity.startActivity(intent);
    }
}
