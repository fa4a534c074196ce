/*
 * Starts the Akun screen from the product screen, forwarding the email given at construction as
 * the Email extra; a null email is passed on as a null extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenAkunListener8 implements View.OnClickListener {
    final ProdukCanon activity;
    final String email;

    OpenAkunListener8(ProdukCanon activity, String email){
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Akun.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
