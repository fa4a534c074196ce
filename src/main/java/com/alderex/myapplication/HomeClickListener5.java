/*
 * Opens the Home activity when the bound view is clicked. It launches from the ProdukSamsung
 * activity passed to the constructor and forwards the stored email under the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class HomeClickListener5 implements View.OnClickListener {

    final String email;
    final ProdukSamsung activity;

    HomeClickListener5(final ProdukSamsung activity, final String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(final View v) {
        Intent i = new Intent(activity, Home.class);
        i.putExtra("Email", email);
        activity.startActivity(i);
    }
}
