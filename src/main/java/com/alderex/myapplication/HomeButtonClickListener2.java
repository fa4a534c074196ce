/*
 * Click handler that opens the Home activity and passes along the email it was built with, under
 * the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class HomeButtonClickListener2 implements View.OnClickListener {
    final ProdukSmartfren activity;
    final String email;

    HomeButtonClickListener2(ProdukSmartfren activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Home.class);
        // The key must match the one the Home activity reads.
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
