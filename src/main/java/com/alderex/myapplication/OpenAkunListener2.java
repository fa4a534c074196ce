/*
 * Opens the Akun activity from a KategoriMonitor on click, passing the stored email along as the
 * "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenAkunListener2 implements View.OnClickListener {

    private final KategoriMonitor monitor;
    private final String email;

    OpenAkunListener2(KategoriMonitor monitor, String email) {
        this.monitor = monitor;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(monitor, Akun.class);
        i.putExtra("Email", email);
        monitor.startActivity(i);
    }
}
