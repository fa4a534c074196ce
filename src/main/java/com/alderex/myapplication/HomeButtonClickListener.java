/*
 * Returns from KategoriSmartphone to the Home screen on a tap, carrying the user's email along.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class HomeButtonClickListener implements View.OnClickListener {
    final KategoriSmartphone activity;
    final String email;

    HomeButtonClickListener(KategoriSmartphone activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        // The email is forwarded as the Email extra, so Home receives the same value this listener
        // was built with.
        Intent intent = new Intent(activity, Home.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
