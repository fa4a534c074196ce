/*
 * Opens the DetailProduct screen for a tapped row. It reads the texts of the row's
 * txtIdProductPosisi and txtHargaTokoPosisi views rather than the adapter's data, and passes them
 * with the loader's email as the IDPro, Harga and Email extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PanasonicItemClickListener2 implements AdapterView.OnItemClickListener {
    final PanasonicProductLoader2 loader;

    PanasonicItemClickListener2(PanasonicProductLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView txtIdProduct = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String idproduct = txtIdProduct.getText().toString();

        // Harga carries this view's text exactly as displayed, a formatted string rather than a
        // number.
        TextView txtHargaOutlet = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String hargaoutlet = txtHargaOutlet.getText().toString();

        Intent intentDetail = new Intent(loader.activity, DetailProduct.class);
        intentDetail.putExtra("IDPro", idproduct);
        intentDetail.putExtra("Harga",hargaoutlet);
        intentDetail.putExtra("Email",loader.email);
        loader.activity.startActivity(intentDetail);
    }
}
