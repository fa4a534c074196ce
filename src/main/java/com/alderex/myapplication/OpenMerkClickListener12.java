/*
 * Starts the Merk activity from Akun when the view it is attached to is clicked, putting the email
 * given at construction into the Email extra, even when that email is null.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

//Onclick ke activity lain

class OpenMerkClickListener12 implements View.OnClickListener {

    final Akun activity;
    final String email;

    OpenMerkClickListener12(Akun activity, String email) {

        this.activity = activity;

        this.email = email;

    }

    @Override

    public void onClick(View v) {

        Intent intent = new Intent(activity, Merk.class);
        intent.putExtra("Email", email);

        activity.startActivity(intent);

    }

}
