/*
 * On click, starts the Keranjang activity from a KategoriMonitor and forwards the held email under
 * the "Email" Intent extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKeranjangListener2 implements View.OnClickListener {

    private final KategoriMonitor monitor;
    private final String email;

    OpenKeranjangListener2(KategoriMonitor monitor, String email) {
        this.monitor = monitor;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(monitor, Keranjang.class);
        i.putExtra("Email", email);
        monitor.startActivity(i);
    }
}
