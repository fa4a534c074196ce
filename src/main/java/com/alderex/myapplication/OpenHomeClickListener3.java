/*
 * Opens the Home screen on a click and passes the email given to the constructor as the "Email"
 * extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenHomeClickListener3 implements View.OnClickListener {
    final KategoriMousepad activity;
    final String email;

    OpenHomeClickListener3(KategoriMousepad mousepad, String s) {
        activity = mousepad;
        email = s;
    }

    public void onClick(View v) {
        Intent toHome = new Intent(activity, Home.class);
        toHome.putExtra("Email", email);
        activity.startActivity(toHome);
    }
}
