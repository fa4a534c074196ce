/*
 * On a tap, opens Home from the ProdukCanon screen and passes the email given at construction on
 * as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class CanonHomeClickListener implements View.OnClickListener {
    final ProdukCanon activity;
    final String email;

    CanonHomeClickListener(ProdukCanon activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        final Intent in = new Intent(activity, Home.class);
        in.putExtra("Email",email);
        activity.startActivity(in);
    }
}
