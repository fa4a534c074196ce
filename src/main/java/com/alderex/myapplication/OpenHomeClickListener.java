/*
 * Opens the Home activity from the microSD screen, passing the email given at construction as the
 * Email extra, so Home receives the same value the microSD screen was given.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenHomeClickListener implements android.view.View.OnClickListener {

    final KategoriMicrosd microsdActivity;
    final String email;

    OpenHomeClickListener(KategoriMicrosd activity, String userEmail) {
        this.microsdActivity = activity;
        this.email = userEmail;
    }

    @Override
    public void onClick(View v) {
        Intent homeIntent = new Intent(microsdActivity, Home.class);
        homeIntent.putExtra("Email", email);

        microsdActivity.startActivity(homeIntent);
    }
}
