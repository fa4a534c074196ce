/*
 * Starts the Akun activity from KategoriPowerbank when clicked, handing on the email given at
 * construction under the "Email" extra, the key the powerbank load tasks also read.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenAkunListener5 implements View.OnClickListener {
    final KategoriPowerbank activity;
    final String email;

    OpenAkunListener5(KategoriPowerbank activity, String email) {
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
