/*
 * Leaves the KategoriMonitor screen for Home when tapped. It passes the stored email as the Email
 * extra, so Home receives the same user's address.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenHomeClickListener2 implements View.OnClickListener {
    final KategoriMonitor monitor;
    final String email;

    OpenHomeClickListener2(final KategoriMonitor monitor, final String email) {
        this.monitor = monitor;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.monitor, Home.class);
        intent.putExtra("Email", this.email);
        this.monitor.startActivity(intent);
    }
}
