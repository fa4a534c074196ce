/*
 * Opens the Home activity from KategoriVrglasses on click and passes on the email given at
 * construction as the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class HomeNavigationListener4 implements View.OnClickListener {
    final KategoriVrglasses activity;
    /**
     * Fixed at construction, so a later change to the caller's value is not seen here.
     */
    final String email;

    HomeNavigationListener4(KategoriVrglasses activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent home = new Intent(activity, Home.class);
        home.putExtra("Email", email);
        activity.startActivity(home);
    }
}
