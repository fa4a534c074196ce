/*
 * On a click, starts the Home screen from ProdukEvercoss and passes on the email given at
 * construction as the Email extra, so that screen receives it as well.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class EvercossHomeClickListener implements View.OnClickListener {
    final ProdukEvercoss activity;
    final String email;

    EvercossHomeClickListener(ProdukEvercoss produkEvercoss, String email) {
        activity = produkEvercoss;
        // Kept as given, so null is forwarded unchanged.
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(EvercossHomeClickListener.this.activity, Home.class);
        intent.putExtra("Email", EvercossHomeClickListener.this.email);
        EvercossHomeClickListener.this.activity.startActivity(intent);
    }
}
