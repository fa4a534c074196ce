/*
 * Opens the product detail screen for a tapped row of a product list. It sends the row's product
 * id, its shown store price and the email that the loader read from the list screen's starting
 * intent.
 */
package com.alderex.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SamsungItemClickListener implements AdapterView.OnItemClickListener {

    final Activity activity;
    final String email;
    /**
     * Takes the screen and email from the loader when showProducts attaches this listener.
     */
    SamsungItemClickListener(final SamsungProductLoader loader) {
        this.activity = loader.activity;
        this.email = loader.email;
    }

    SamsungItemClickListener(SamsungProductLoadTask samsungProductLoadTask) {
        this.activity = samsungProductLoadTask.projector;
        this.email = samsungProductLoadTask.email;
    }

    /**
     * Uses the casing loader's casing screen as the activity that starts the detail screen, along
     * with that loader's email.
     */
    SamsungItemClickListener(SamsungCasingLoader loader) {
        this.activity = loader.casing;
        this.email = loader.email;
    }


    @Override
    public void onItemClick(AdapterView<?> listView, View v, int position, long id) {
        // The values come from the row's own text views, not from position or id. The row layout
        // must contain both ids, because findViewById returns null otherwise and the cast or
        // getText call fails.
        TextView productIDTxt = (TextView) v. findViewById(R.id.txtIdProductPosisi);
        String idProduct = productIDTxt.getText().toString();
        TextView hargaTokoTxt = (TextView) v.findViewById(R.id.txtHargaTokoPosisi);
        String hargaToko = hargaTokoTxt.getText().toString();
        Intent intent = new Intent(activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", hargaToko);
        // Null when the intent that started the list screen had no "Email" extra.
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
