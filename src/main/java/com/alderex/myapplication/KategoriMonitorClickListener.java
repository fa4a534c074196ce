/*
 * Opens the KategoriMonitor screen from the Kategori activity when the view is tapped, passing the
 * email given at construction as the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KategoriMonitorClickListener implements View.OnClickListener {
    final String email;
    final Kategori activity;

    /**
     * The email is stored as given and forwarded unchanged on every click.
     */
    KategoriMonitorClickListener(Kategori activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity,KategoriMonitor.class);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
