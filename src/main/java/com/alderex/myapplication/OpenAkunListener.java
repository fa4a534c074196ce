/*
 * On click, starts the Akun activity from the KategoriMicrosd screen, passing on the email given
 * at construction as the "Email" extra so the next screen gets the same value.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenAkunListener implements View.OnClickListener {
    final KategoriMicrosd activity;
    final String email;

    OpenAkunListener(final KategoriMicrosd activity, final String email) {
        this.activity = activity;
        this.email = email;

    }

    @Override
    public void onClick(View v) {
        final Intent pageIntent1 = new Intent(activity, Akun.class);
        pageIntent1.putExtra("Email", email);
        activity.startActivity(pageIntent1);
    }
}
