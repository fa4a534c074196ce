/*
 * Starts the Kategori activity from a KategoriMonitor when clicked, carrying the stored email in
 * the "Email" Intent extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKategoriListener2 implements View.OnClickListener {

    private final KategoriMonitor monitor;
    private final String email;

    OpenKategoriListener2(KategoriMonitor monitor, String email) {
        this.monitor = monitor;
        this.email= email;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(monitor, Kategori.class);
        i.putExtra("Email", email);
        monitor.startActivity(i);
    }
}
