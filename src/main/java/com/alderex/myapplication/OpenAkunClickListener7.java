/*
 * Opens the Akun screen from ProdukApple and passes the stored email under the same "Email" extra
 * key that ProdukApple's load tasks read from their own intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenAkunClickListener7 implements View.OnClickListener {
    final ProdukApple activity;
    final String email;
    OpenAkunClickListener7(ProdukApple activity, String email) {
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
