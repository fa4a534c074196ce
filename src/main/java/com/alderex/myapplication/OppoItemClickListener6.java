/*
 * Opens DetailProduct for a tapped row, sending as extras the text shown in the row's
 * txtIdProductPosisi and txtHargaTokoPosisi views and the email held by the load task that
 * installed this listener; position and id are not used.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class OppoItemClickListener6 implements AdapterView.OnItemClickListener {
    final LoadOppoProductsTask2 task;
    OppoItemClickListener6(LoadOppoProductsTask2 task){  this.task = task; }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        String idProduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent in = new Intent(task.activity, DetailProduct.class);
        in.putExtra("IDPro", idProduct);
        in.putExtra("Harga", harga);
        in.putExtra("Email", task.email);
        task.activity.startActivity(in);
    }
}
