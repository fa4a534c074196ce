/*
 * Shows DetailProduct for a tapped row in the list populated by TabletLoadTask3. The row's
 * txtIdProductPosisi and txtHargaTokoPosisi text go into the IDPro and Harga extras, and the
 * loader's Email goes with them.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class TabletItemClickListener10 implements android.widget.AdapterView.OnItemClickListener {
    final TabletLoadTask3 loader;

    TabletItemClickListener10(TabletLoadTask3 loader) {
        this.loader = loader;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row's views supply the values instead of position i, so the strings are passed on
        // exactly as displayed.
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
