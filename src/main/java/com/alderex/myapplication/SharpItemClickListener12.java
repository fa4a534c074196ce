/*
 * Opens DetailProduct for the tapped row of the loader's list. It passes the row's product id, its
 * store price and the email kept by the loader.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SharpItemClickListener12 implements AdapterView.OnItemClickListener {

    SharpItemClickListener12(SharpProductLoader4 loader){
        this.loader = loader;
    }

    final SharpProductLoader4 loader;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Values are taken from the row's own text views, so the row layout must contain both ids.
        TextView textViewIDPro = view.findViewById(R.id.txtIdProductPosisi);
        TextView textViewHarga = view.findViewById(R.id.txtHargaTokoPosisi);

        String idProduct = textViewIDPro.getText().toString();
        String harga = textViewHarga.getText().toString();

        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro",idProduct);
        intent.putExtra("Harga",harga);
        intent.putExtra("Email",loader.email);
        loader.activity.startActivity(intent);
    }
}
