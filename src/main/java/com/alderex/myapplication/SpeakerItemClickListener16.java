/*
 * Opens DetailProduct when a row in the list that SpeakerProductLoader3 fills is tapped. The texts
 * of txtIdProductPosisi and txtHargaTokoPosisi are read from the tapped view rather than by
 * position. They are passed as the IDPro and Harga extras, and the loader's email goes along as
 * Email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

//ItemClickListener untuk produk Speaker


class SpeakerItemClickListener16 implements AdapterView.OnItemClickListener {
    final private SpeakerProductLoader3 loader;
    SpeakerItemClickListener16(SpeakerProductLoader3 loader){
        this.loader = loader;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        TextView tIDP = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        TextView tHT = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String idProduct = tIDP.getText().toString();
        String harga = tHT.getText().toString();
        Intent in = new Intent(loader.activity, DetailProduct.class);
        in.putExtra("IDPro", idProduct);
        in.putExtra("Harga", harga);
        in.putExtra("Email",loader.email);
        loader.activity.startActivity(in);
    }
}
