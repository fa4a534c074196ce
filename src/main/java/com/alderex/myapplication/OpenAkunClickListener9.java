/*
 * Opens the Akun screen from ProdukPanasonic on click and passes along the email it was built
 * with, under the extra key "Email".
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenAkunClickListener9 implements View.OnClickListener{

    //Final ProdukPanasonic activity
    //Final String email
    final ProdukPanasonic activity;
    final String email;

    //OpenAkunClickListener9
    OpenAkunClickListener9(ProdukPanasonic activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    //Public void onClick
    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, com.alderex.myapplication.Akun.class);
        // The receiving screen must read this exact "Email" key, and a null email is stored as a
        // null extra.
        i.putExtra("Email", email);
        activity.startActivity(i);
    }
}
