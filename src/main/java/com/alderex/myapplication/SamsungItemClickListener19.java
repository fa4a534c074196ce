/*
 * Opens DetailProduct when a row of the product list is tapped. It passes the id and price text
 * read from that row's own views as "IDPro" and "Harga", and the task's email as "Email".
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SamsungItemClickListener19 implements AdapterView.OnItemClickListener {

    final LoadSamsungProductsTask task;
    SamsungItemClickListener19(LoadSamsungProductsTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        TextView txtIdProduct = (TextView)v.findViewById(R.id.txtIdProductPosisi);
        String id1 = txtIdProduct.getText().toString();

        TextView txtHarga = (TextView)v.findViewById(R.id.txtHargaTokoPosisi);
        String hargaproduct = txtHarga.getText().toString();

        // The task's activity serves both as the Intent's context and as the activity that starts
        // it.
        Intent i=new Intent(task.cooler, DetailProduct.class);
        i.putExtra("IDPro", id1);
        i.putExtra("Harga", hargaproduct);
        i.putExtra("Email", task.email);
        task.cooler.startActivity(i);
    }
}
