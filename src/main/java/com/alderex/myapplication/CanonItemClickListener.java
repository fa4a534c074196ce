/*
 * Opens DetailProduct when a product row is tapped, sending the row's product id, the text of its
 * txtHargaTokoPosisi view and the captured email as the extras IDPro, Harga and Email.
 */
package com.alderex.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CanonItemClickListener implements AdapterView.OnItemClickListener {
    final Activity activity;
    final String email;
    /**
     * Each of the three constructors copies the same two values from a different task type, so the
     * click handling below is shared by all of them.
     */
    CanonItemClickListener(CanonProductLoader canonProductLoader) {
        this.activity = canonProductLoader.activity;
        this.email = canonProductLoader.email;
    }

    CanonItemClickListener(LoadCanonTask task) {
        this.activity = task.modem;
        this.email = task.email;
    }

    CanonItemClickListener(LoadCanonProductsTask task) {
        this.activity = task.activity;
        this.email = task.email;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Values are read from the tapped row's views, so the extras match exactly what that row
        // shows.
        TextView text = view.findViewById(R.id.txtIdProductPosisi);
        TextView text2 = view.findViewById(R.id.txtHargaTokoPosisi);
        Intent myintent = new Intent(activity, DetailProduct.class);
        myintent.putExtra("IDPro", text.getText().toString());
        myintent.putExtra("Harga", text2.getText().toString());
        myintent.putExtra("Email", email);
        activity.startActivity(myintent);
    }
}
