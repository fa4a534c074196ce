/*
 * Opens DetailProduct when a row of the VIVO projector list is tapped. It reads the product id and
 * shop price from that row's text views and takes the email from the VivoProductLoader3 that
 * installed it.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class VivoItemClickListener9 implements AdapterView.OnItemClickListener {
    final VivoProductLoader3 loader;

    VivoItemClickListener9(VivoProductLoader3 loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //Ambil Nilai Tes di Item Click
        TextView IdPro = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        TextView Harga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        //Pindah Ke Halaman Lain
        Intent intent = new Intent(loader.activity, DetailProduct.class);
        // Both values come from the tapped row's views, not the data list, so position and id are
        // unused; the email is null when the loader's intent had no Email extra.
        intent.putExtra("IDPro", IdPro.getText().toString());
        intent.putExtra("Harga", Harga.getText().toString());
        //Passing Variable User
        intent.putExtra("Email", loader.email);
        //Pada Saat Pindah Halaman
        loader.activity.startActivity(intent);
    }
}
