/*
 * Opens DetailProduct for a tapped row of the list that LaptopLoadTask9 fills. It reads the id and
 * price from that row's TextViews rather than from the position, and passes them with the task's
 * email as the IDPro, Harga and Email extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class LaptopItemClickListener25 implements AdapterView.OnItemClickListener {
    final LaptopLoadTask9 task;

    LaptopItemClickListener25(LaptopLoadTask9 task) {
        this.task = task;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        TextView txtIdProduct = view.findViewById(R.id.txtIdProductPosisi);
        String idpro = txtIdProduct.getText().toString();

        TextView harga = view.findViewById(R.id.txtHargaTokoPosisi);
        String hargaproduct = harga.getText().toString();

        Intent in = new Intent(task.activity, DetailProduct.class);
        in.putExtra("IDPro", idpro);
        in.putExtra("Harga",hargaproduct);
        in.putExtra("Email",task.email);
        task.activity.startActivity(in);
    }
}
