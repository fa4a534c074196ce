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
        TextView Idproduk = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        TextView HargaToko = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String IdProduk = Idproduk.getText().toString();
        String hargatoko = HargaToko.getText().toString();
        Intent iPost2 = new Intent(loader.activity, DetailProduct.class);
        iPost2.putExtra("IDPro", IdProduk);
        iPost2.putExtra("Harga",hargatoko);
        iPost2.putExtra("Email",loader.email);
        loader.activity.startActivity(iPost2);
    }
}
