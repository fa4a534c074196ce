/*
 * Opens Home when clicked, carrying the email given at construction in the "Email" extra, the same
 * key the product screens read and forward.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ToshibaHomeClickListener implements View.OnClickListener {
    final ProdukToshiba activity;
    final String email;

    ToshibaHomeClickListener(ProdukToshiba activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Home.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
