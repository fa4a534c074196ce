/*
 * Opens the Merk screen from KategoriModem on a tap, with the stored email passed on as the Email
 * extra for that screen.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class MerkNavClickListener implements View.OnClickListener {
    final KategoriModem activity;
    final String email;

    MerkNavClickListener(KategoriModem activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent merk = new Intent(activity,Merk.class);
        merk.putExtra("Email",email);
        activity.startActivity(merk);
    }
}
