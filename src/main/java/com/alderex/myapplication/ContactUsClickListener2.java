/*
 * On click, opens HubunginKami from the Akun screen and passes on, as the "Email" extra, the email
 * given when this listener was built.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ContactUsClickListener2 implements View.OnClickListener {
    final Akun activity;
    final String email;

    ContactUsClickListener2(Akun activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, HubunginKami.class);
        i.putExtra("Email", email);
        activity.startActivity(i);
    }
}
