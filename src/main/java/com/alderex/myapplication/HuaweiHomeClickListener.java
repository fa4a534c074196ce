/*
 * Starts the Home activity from the ProdukHuawei screen. The email given to the constructor is
 * forwarded as the Email extra, so Home receives the same value this screen held.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class HuaweiHomeClickListener implements View.OnClickListener {
    final ProdukHuawei activity;
    final String email;

    HuaweiHomeClickListener(ProdukHuawei activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Home.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
