/*
 * Starts the Akun activity on click, passing the email given at construction as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenAkunListener14 implements View.OnClickListener {
    final ProdukVivo activity;
    final String email;
    OpenAkunListener14(ProdukVivo activity, String email) {
        this.activity = activity;
        this.email = email;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Akun.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }

}
