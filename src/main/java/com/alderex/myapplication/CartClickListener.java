/*
 * Opens the Keranjang activity when the bound view is clicked. It starts from the KategoriBaterai
 * activity given to the constructor and passes the stored email as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class CartClickListener implements View.OnClickListener {

    final String email;
    final KategoriBaterai activity;

    CartClickListener(final KategoriBaterai activity, final String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(final View v) {
        Intent i = new Intent(activity, Keranjang.class);
        i.putExtra("Email", email);
        activity.startActivity(i);

    }


}
