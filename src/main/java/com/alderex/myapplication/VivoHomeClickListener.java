/*
 * Opens the Home activity when a ProdukVivo view is clicked. It forwards the email captured at
 * construction under the "Email" extra key.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class VivoHomeClickListener implements View.OnClickListener {
    final ProdukVivo activity;
    final String email;

    VivoHomeClickListener(ProdukVivo activity, String Email){
        this.activity = activity;
        this.email = Email;
    }

    @Override
    public void onClick(View v) {
        Intent home = new Intent(activity, Home.class);
        home.putExtra("Email", email);
        activity.startActivity(home);
    }
}
