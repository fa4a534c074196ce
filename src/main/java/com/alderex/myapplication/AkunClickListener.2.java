package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class AkunClickListener implements View.OnClickListener{
    final ProdukOppo activity;
    final String email;
    AkunClickListener(ProdukOppo activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    /**
     * Opens Akun. The email travels under the "Email" key, which Akun must read by that exact
     * name.
     */
    public void onClick(View v) {
        Intent intent = new Intent(activity, Akun.class);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
