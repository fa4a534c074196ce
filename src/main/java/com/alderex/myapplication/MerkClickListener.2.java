package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class MerkClickListener implements View.OnClickListener{
    final ProdukOppo activity;
    final String email;
    MerkClickListener(ProdukOppo activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    /**
     * Opens Merk. The email travels under the "Email" key, which Merk must read by that exact
     * name.
     */
    public void onClick(View v) {
        Intent intent = new Intent(activity, Merk.class);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
