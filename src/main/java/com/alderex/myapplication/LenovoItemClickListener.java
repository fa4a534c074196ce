/*
 * Opens the DetailProduct screen for a tapped product row, passing the row's product id, the store
 * price text as displayed, and an email. The activity and email are copied once, when the listener
 * is built. They come from whichever of its three sources builds it: LenovoProductTask,
 * LenovoInkLoader or LenovoCasingLoader. This lets one click handler serve all three.
 */
package com.alderex.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class LenovoItemClickListener implements AdapterView.OnItemClickListener {

    final Activity activity;
    final String email;

    LenovoItemClickListener(LenovoProductTask task) {
        this.activity = task.activity;
        this.email = task.email;
    }

    LenovoItemClickListener(LenovoInkLoader ink) {
        this.activity = ink.tinta;
        this.email = ink.email;
    }

    LenovoItemClickListener(LenovoCasingLoader loader) {
        this.activity = loader.casing;
        this.email = loader.email;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both views must exist in the row layout. The price is read as displayed text, so it
        // arrives already formatted, for example "1.500.000".
        final TextView txtIDPRo = (TextView) view.findViewById(R.id.txtIdProductPosisi);

        final TextView Harga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String IDproduk = txtIDPRo.getText().toString();
        String HargaStr = Harga.getText().toString();
        Intent intent=new Intent(activity, DetailProduct.class);
        intent.putExtra("IDPro", IDproduk);
        intent.putExtra("Harga", HargaStr);
        intent.putExtra("Email", email);
        activity.startActivity(intent);

    }

}
