package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HeadsetItemClickListener17 implements AdapterView.OnItemClickListener {
    final HeadsetLoadTask7 instance7;

    HeadsetItemClickListener17(HeadsetLoadTask7 newInstance7) {
        this.instance7 = newInstance7;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        TextView col4 = view.findViewById(R.id.txtIdProductPosisi);
        String idpro = col4.getText().toString();

        TextView harga = view.findViewById(R.id.txtHargaTokoPosisi);
        String hargaproduct = harga.getText().toString();

        Intent in = new Intent(instance7.activity, DetailProduct.class);
        in.putExtra("IDPro", idpro);
        in.putExtra("Harga",hargaproduct);
        in.putExtra("Email",instance7.email);
        instance7.activity.startActivity(in);
    }
}
