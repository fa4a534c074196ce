package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class InkItemClickListener implements AdapterView.OnItemClickListener {

    final InkProductLoadTask loader;

    InkItemClickListener(InkProductLoadTask loader){
        this.loader=loader;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        TextView txtIdProdukApple=(TextView) view.findViewById(R.id.txtIdProductPosisi);
        String idProdukApple=txtIdProdukApple.getText().toString();

        TextView txtHargaApple=(TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String HargaApple=txtHargaApple.getText().toString();

        Intent i2= new Intent(this.loader.activity,DetailProduct.class);

        i2.putExtra("IDPro", idProdukApple);
        i2.putExtra("Harga", HargaApple);
        i2.putExtra("Email",  this.loader.email);
        this.loader.activity.startActivity(i2);
    }
}
