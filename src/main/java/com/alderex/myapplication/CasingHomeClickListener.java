/*
 * Opens the Home activity from a KategoriCasing screen when clicked, passing on the email given at
 * construction.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class CasingHomeClickListener implements View.OnClickListener {
    final KategoriCasing activity;
    final String email;

    CasingHomeClickListener(KategoriCasing activity, String email){
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent home = new Intent(activity, Home.class);
        // The email goes under the "Email" extra key, which is the key the other screens here use.
        home.putExtra("Email", email);
        activity.startActivity(home);
    }
}
