/*
 * Starts DetailProduct for a tapped product row. It sends the row's txtIdProductPosisi text as
 * "IDPro", its txtHargaTokoPosisi text as "Harga", and the stored email as "Email".
 */
package com.alderex.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CanonItemClickListener2 implements AdapterView.OnItemClickListener {
    final Activity activity;
    final String email;

    /**
     * Copies activity and email out of the loader rather than keeping it, so either loader type
     * can build this listener.
     */
    CanonItemClickListener2(CanonProductLoader2 productLoader) {
        this.activity = productLoader.activity;
        this.email = productLoader.email;
    }

    /**
     * Takes the same two values from CanonProductLoader3, using its monitor field as the activity
     * that starts the detail screen.
     */
    CanonItemClickListener2(CanonProductLoader3 asyncTask) {
        this.activity = asyncTask.monitor;
        this.email = asyncTask.email;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Both values are read from the clicked row view, not from the position i or the id j.
        String IdProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String HargaVer = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(activity, DetailProduct.class);
        intent.putExtra("IDPro", IdProduct);
        intent.putExtra("Harga", HargaVer);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
