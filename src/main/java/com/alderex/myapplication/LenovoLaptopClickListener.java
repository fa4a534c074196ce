/*
 * Opens DetailProduct for the tapped row, reading the product ID and price from that row's text
 * views instead of looking them up by position.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class LenovoLaptopClickListener implements AdapterView.OnItemClickListener{

    final LenovoLaptopLoader2 loader;

    LenovoLaptopClickListener(LenovoLaptopLoader2 loader){this.loader=loader;}
@Override
public void onItemClick(AdapterView<?> parent, View view, int position, long id){

    TextView IDProduk = (TextView) view.findViewById(R.id.txtIdProductPosisi);
    String IDPro = IDProduk.getText().toString();
    TextView Harga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
    String HargaTokoP = Harga.getText().toString();
    Intent intent = new Intent(loader.activity, com.alderex.myapplication.DetailProduct.class);
    intent.putExtra("IDPro",IDPro);
    intent.putExtra("Harga",HargaTokoP);
    // The email is the one the loader read from the intent that started its activity.
    intent.putExtra("Email",loader.email);
    loader.activity.startActivity(intent);
    }
}
