/*
 * Handles a tap on a row of the all-brands list by opening DetailProduct. The row's displayed id
 * and price text and the task's email go into the IDPro, Harga and Email extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SmartwatchProductClickListener implements AdapterView.OnItemClickListener {
    final SmartwatchProductsLoadTask task;

    SmartwatchProductClickListener(SmartwatchProductsLoadTask loadTask) {task = loadTask;}

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tapped row's views supply the data, so the layout must hold both ids; position and
        // row id go unused.
        String idProduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaProduct = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent in = new Intent(task.screen,DetailProduct.class);
        in.putExtra("IDPro",idProduct);
        in.putExtra("Harga", hargaProduct);
        in.putExtra("Email",task.email);
        task.screen.startActivity(in);
    }
}
