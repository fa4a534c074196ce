package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ModemItemClickListener16 implements AdapterView.OnItemClickListener {
    final ModemLoadTask4 instance4;

    ModemItemClickListener16(ModemLoadTask4 newInstance4) {
        this.instance4 = newInstance4;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        TextView col4 = view.findViewById(R.id.txtIdProductPosisi);
        String idpro = col4.getText().toString();

        TextView harga = view.findViewById(R.id.txtHargaTokoPosisi);
        String hargaproduct = harga.getText().toString();

        Intent in = new Intent(instance4.activity, DetailProduct.class);
        in.putExtra("IDPro", idpro);
        in.putExtra("Harga",hargaproduct);
        in.putExtra("Email",instance4.email);
        instance4.activity.startActivity(in);
    }
}
