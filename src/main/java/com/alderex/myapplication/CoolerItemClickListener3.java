/*
 * Maps a tap on a row of the CoolerProductLoadTask2 list to a DetailProduct launch with the row's
 * product id, its price text and the task's e-mail.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CoolerItemClickListener3 implements AdapterView.OnItemClickListener {
    CoolerItemClickListener3(CoolerProductLoadTask2 coolerProductLoadTask) {
        this.loadTask = coolerProductLoadTask;
    }

    final CoolerProductLoadTask2 loadTask;
    public void onItemClick(AdapterView<?> parent, View v, int position, long id)
    {
        TextView productIdTextView = (TextView)v.findViewById(R.id.txtIdProductPosisi);
        TextView productPriceTextView = (TextView)v.findViewById(R.id.txtHargaTokoPosisi);
        String productId = productIdTextView.getText().toString();
        String productHarga = productPriceTextView.getText().toString();



        // Email is read from loadTask at tap time and may be null; IDPro and Harga are the strings
        // shown in the row, such as 1.250.000.
        Intent goToDetailIntent = new Intent(loadTask.activity, DetailProduct.class);
        goToDetailIntent.putExtra("IDPro", productId);
        goToDetailIntent.putExtra("Harga", productHarga);
        goToDetailIntent.putExtra("Email", loadTask.email);
        loadTask.activity.startActivity(goToDetailIntent);
    }
}
