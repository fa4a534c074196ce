/*
 * Starts DetailProduct when a list row is tapped, passing IDPro, Harga and Email extras; the email
 * is the one the task read from its own launching intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class KomputerItemClickListener16 implements AdapterView.OnItemClickListener {

    final KomputerProductTask4 task;

    KomputerItemClickListener16(KomputerProductTask4 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        // Values are read from the tapped row's own TextViews rather than looked up by position.
        String idProduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent myIntent = new Intent(task.toshibaActivity, DetailProduct.class);
        myIntent.putExtra("IDPro", idProduct);
        myIntent.putExtra("Harga", harga);
        myIntent.putExtra("Email", task.email);
        task.toshibaActivity.startActivity(myIntent);
    }
}
