/*
 * Starts DetailProduct for a tapped product row, carrying the row's product id text, store price
 * text and the user's e-mail. Unlike the brand listeners, it copies activity and email out of the
 * task at construction instead of holding the task.
 */
package com.alderex.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for the tapped row of a SmartphoneProductLoader or SmartphoneLoadTask list.
 */
class SmartphoneItemClickListener implements AdapterView.OnItemClickListener {
    final Activity activity;
    final String email;

    /**
     * Only the activity and email are copied, so the listener keeps no reference to the task after
     * construction.
     */
    SmartphoneItemClickListener(SmartphoneProductLoader asyncTask) {
        this.activity = asyncTask.activity;
        this.email = asyncTask.email;
    }

    SmartphoneItemClickListener(SmartphoneLoadTask loadTask) {
        this.activity = loadTask.activity;
        this.email = loadTask.email;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row must contain both text views; a missing one makes findViewById return null and
        // getText throw.
        TextView IDProduk = (TextView)view.findViewById(R.id.txtIdProductPosisi);
        TextView HargaT = (TextView)view.findViewById(R.id.txtHargaTokoPosisi);
        String IDProduct = IDProduk.getText().toString();
        String HargaToko = HargaT.getText().toString();
        final Intent intent = new Intent(activity,DetailProduct.class);
        intent.putExtra("IDPro", IDProduct);
        intent.putExtra("Harga", HargaToko);
        intent.putExtra("Email",email);

        activity.startActivity(intent);

    }
}
