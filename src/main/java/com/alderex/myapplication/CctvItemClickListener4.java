/*
 * Opens DetailProduct for a tapped row of the CCTV list that ProductCctvTask builds. It passes the
 * row's product id, its price text and the task's email as the IDPro, Harga and Email extras, and
 * the task's activity starts it.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

//---------------------------------------CctvClick----------------------------------------
    class CctvItemClickListener4 implements AdapterView.OnItemClickListener {
    final ProductCctvTask task;
    CctvItemClickListener4(ProductCctvTask task){
        this.task = task;
    }
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Both values are read from the clicked row's TextViews, so Harga carries the price as
        // displayed text, not as a number.
        String IdProduct = ((TextView) arg1
                .findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView) arg1
                .findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent myIntent = new Intent(task.activity, DetailProduct.class);
        myIntent.putExtra("IDPro", IdProduct);
        myIntent.putExtra("Harga", harga);
        myIntent.putExtra("Email" , task.email);
        task.activity.startActivity(myIntent);
    }
}
