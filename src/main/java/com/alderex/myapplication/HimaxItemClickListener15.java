/*
 * Opens the DetailProduct screen when a row of the task's product list is tapped, passing the
 * row's id and price text and the task's email as the extras IDPro, Harga and Email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HimaxItemClickListener15 implements AdapterView.OnItemClickListener {
    final HimaxProductLoadTask2 task;
    HimaxItemClickListener15(HimaxProductLoadTask2 task){
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Both values come from the tapped row's own TextViews rather than from the adapter, and
        // the position and id arguments are not used.
        TextView textProduct = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String IDPro = textProduct.getText().toString();
        TextView textharga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String Harga = textharga.getText().toString();

        Intent intentDetail = new Intent(task.activity,DetailProduct.class);
        intentDetail.putExtra("IDPro",IDPro);
        intentDetail.putExtra("Harga",Harga);
        intentDetail.putExtra("Email",task.email);
        task.activity.startActivity(intentDetail);
    }
}
