/*
 * Starts DetailProduct for a tapped product row with the extras IDPro, Harga and Email, taken from
 * the row's id and txtHargaTokoPosisi views and from the email captured at construction.
 */
package com.alderex.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class DellItemClickListener implements AdapterView.OnItemClickListener{
    final Activity activity;
    final String email;
    /**
     * Copies activity and email from the loader once; later taps use these copies, not the loader.
     */
    DellItemClickListener(DellProductLoader dellProductLoader) {
        this.activity = dellProductLoader.activity;
        this.email = dellProductLoader.email;
    }

    DellItemClickListener(DellLoadTask loadTask) {
        this.activity = loadTask.activity;
        this.email = loadTask.email;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values come from the tapped row's views rather than from the adapter at position.
        TextView text = view.findViewById(R.id.txtIdProductPosisi);
        TextView text1 = view.findViewById(R.id.txtHargaTokoPosisi);
        Intent myintent = new Intent(activity, DetailProduct.class);
        myintent.putExtra("IDPro", text.getText().toString());
        myintent.putExtra("Harga", text1.getText().toString());
        myintent.putExtra("Email", email);
        activity.startActivity(myintent);
    }
}
