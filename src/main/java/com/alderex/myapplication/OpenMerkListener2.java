/*
 * Opens the Merk activity from a KategoriMonitor on click, putting the stored email into the
 * Intent's "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenMerkListener2 implements View.OnClickListener {

    private final KategoriMonitor monitor;
    private final String email;

    OpenMerkListener2(KategoriMonitor monitor, String email) {
        this.monitor = monitor;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(monitor, Merk.class);
        i.putExtra("Email", email);
        monitor.startActivity(i);
    }
}
