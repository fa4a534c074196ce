package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MicrosdItemClickListener13 implements AdapterView.OnItemClickListener {
    final MicrosdLoadTask5 instance5;

    MicrosdItemClickListener13(MicrosdLoadTask5 newInstance5) {
        this.instance5 = newInstance5;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        TextView col4 = view.findViewById(R.id.txtIdProductPosisi);
        String idpro = col4.getText().toString();

        TextView harga = view.findViewById(R.id.txtHargaTokoPosisi);
        String hargaproduct = harga.getText().toString();

        Intent in = new Intent(instance5.activity, DetailProduct.class);
        in.putExtra("IDPro", idpro);
        in.putExtra("Harga",hargaproduct);
        in.putExtra("Email",instance5.email);
        instance5.activity.startActivity(in);
    }
}
