/*
 * Opens DetailProduct for a tapped row of the list filled by LoadMicrosdProductsTask, sending the
 * row's id and price text and the task's email as the IDPro, Harga and Email extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MicrosdItemClickListener implements AdapterView.OnItemClickListener{
    final LoadMicrosdProductsTask task;

    MicrosdItemClickListener(LoadMicrosdProductsTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taken from the TextViews inside the clicked row view, so the values are the displayed
        // strings and the position argument is not needed.
        String IDPro = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String txtprice = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", IDPro);
        intent.putExtra("Harga", txtprice);
        intent.putExtra("Email",task.email);

        task.activity.startActivity(intent);
    }
}
