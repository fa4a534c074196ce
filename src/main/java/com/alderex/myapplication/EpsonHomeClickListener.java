/*
 * Returns to the Home screen from ProdukEpson, passing the email given at construction on as the
 * "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class EpsonHomeClickListener implements View.OnClickListener {
    final ProdukEpson activity;
    final String email;

    EpsonHomeClickListener(ProdukEpson activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    public void onClick(View v) {
        Intent home = new Intent(activity, Home.class);
        home.putExtra("Email", email);
        activity.startActivity(home);
    }
}
