package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

/**
 * Returns to Home, forwarding the email so the next screen keeps it; a null email is forwarded as
 * null.
 */
class HomeClickListener implements View.OnClickListener {

    final KategoriTongsis activity;
    final String email;

    HomeClickListener(KategoriTongsis tongsis, String email) {

        this.activity = tongsis;
        this.email=email;
    }

    @Override
    public void onClick(View v) {
        Intent homeview = new Intent(activity, Home.class);
        homeview.putExtra("Email",email);
        activity.startActivity(homeview);

    }
}
