/*
 * Starts DetailProduct when a product row is tapped, with the row's product id, the price text
 * from txtHargaTokoPosisi and the loader's email as the extras IDPro, Harga and Email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class DellItemClickListener12 implements AdapterView.OnItemClickListener {
    final DellProductLoader8 loader;

    DellItemClickListener12(DellProductLoader8 loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Values come from the tapped row's views instead of from position, so they match what
        // that row shows.
        TextView idproduk = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        TextView txtHarga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String idpro = idproduk.getText().toString();
        String price = txtHarga.getText().toString();
        Intent i = new Intent(loader.activity, DetailProduct.class);
        i.putExtra("IDPro", idpro);
        i.putExtra("Harga", price);
        i.putExtra("Email", loader.email);
        loader.activity.startActivity(i);
    }
}
