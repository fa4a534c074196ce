package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class KomputerItemClickListener14 implements AdapterView.OnItemClickListener {
    final KomputerLoadTask6 instance6;

    KomputerItemClickListener14(KomputerLoadTask6 newInstance6) {
        this.instance6 = newInstance6;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        TextView col4 = view.findViewById(R.id.txtIdProductPosisi);
        String idpro = col4.getText().toString();

        TextView harga = view.findViewById(R.id.txtHargaTokoPosisi);
        String hargaproduct = harga.getText().toString();

        Intent in = new Intent(instance6.activity, DetailProduct.class);
        in.putExtra("IDPro", idpro);
        in.putExtra("Harga",hargaproduct);
        in.putExtra("Email",instance6.email);
        instance6.activity.startActivity(in);
    }
}
