/*
 * Opens DetailProduct for a tapped product row. It passes the row's product id and price text
 * together with the e-mail of whichever load task built the list.
 */
package com.alderex.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AntigoresItemClickListener implements AdapterView.OnItemClickListener {
    AntigoresItemClickListener(AntigoresProductLoadTask antigoresProductLoadTask) {
        this.activity = antigoresProductLoadTask.activity;
        this.email = antigoresProductLoadTask.email;
    }

    AntigoresItemClickListener(AntigoresLoadTask3 task) {
        this.activity = task.activity;
        this.email = task.email;
    }

    /**
     * Copied from the task when the listener is made; email is null if the task's launching intent
     * had no Email extra.
     */
    final Activity activity;
    final String email;
    public void onItemClick(AdapterView<?> parent, View v, int position, long id)
    {
        // Read from the row's text views rather than looked up by position, so Harga carries the
        // price exactly as shown, e.g. 1.500.000.
        TextView productIdTextView = (TextView)v.findViewById(R.id.txtIdProductPosisi);
        TextView productPriceTextView = (TextView)v.findViewById(R.id.txtHargaTokoPosisi);
        String productId = productIdTextView.getText().toString();
        String productHarga = productPriceTextView.getText().toString();


        Intent goToDetailIntent = new Intent(activity, DetailProduct.class);
        goToDetailIntent.putExtra("IDPro", productId);
        goToDetailIntent.putExtra("Harga", productHarga);
        goToDetailIntent.putExtra("Email", email);
        activity.startActivity(goToDetailIntent);
    }
}
