/*
 * Opens DetailProduct for a tapped row in the list that PrinterProductLoader fills. The texts of
 * the row's txtIdProductPosisi and txtHargaTokoPosisi views are read from the clicked view rather
 * than by position. They are sent as the IDPro and Harga extras, with the loader's email as Email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PrinterItemClickListener14 implements AdapterView.OnItemClickListener {
    final private PrinterProductLoader loader;
    PrinterItemClickListener14(PrinterProductLoader loader){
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
