/*
 * Starts DetailProduct for a tapped row of the list bound by PonselProgressProductLoader, passing
 * the row's product id, price text and the loader's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PonselProgressItemClickListener implements AdapterView.OnItemClickListener {
    final PonselProgressProductLoader loader;

    PonselProgressItemClickListener(PonselProgressProductLoader loader){this.loader = loader;}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l){
        // Both strings are taken from the tapped row's own views, so they arrive as the text that
        // row displays.
        TextView Idproduk = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        TextView HargaToko = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String IdProduk = Idproduk.getText().toString();
        String hargatoko = HargaToko.getText().toString();
        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", IdProduk);
        intent.putExtra("Harga",hargatoko);
        intent.putExtra("Email",loader.email);
        loader.activity.startActivity(intent);
    }
}
