/*
 * On click, opens Home from the ProdukHp screen and carries along the email given at construction.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class HomeButtonListener3 implements View.OnClickListener {
    final ProdukHp activity;
    final String email;

    HomeButtonListener3(ProdukHp activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Home.class);
        // The email is forwarded unchanged as the "Email" extra, even when it is null.
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
