/*
 * Opens the Home screen from a KategoriHeadset activity. The email given at construction is passed
 * on as the "Email" extra, so Home gets the same value.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class HomeButtonListener5 implements View.OnClickListener {

    final KategoriHeadset activity;
    final String email;

    HomeButtonListener5 (KategoriHeadset activity, String email) {

        this.activity = activity;
        this.email = email;

    }

    @Override
    public void onClick(View view) {

        Intent send = new Intent(activity, Home.class);
        send.putExtra("Email", email);
        activity.startActivity(send);

    }
}
