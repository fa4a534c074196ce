/*
 * Click handler that opens the Kategori screen from KategoriModem. It passes the email it was
 * constructed with under the "Email" key.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KategoriNavListener implements View.OnClickListener {

    final KategoriModem activity;
    final String email;

    KategoriNavListener(KategoriModem activity, String email)
    {
        this.activity = activity;
        this.email = email;

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Kategori.class);
        // The same email string is reused on every click. It is null here if it was null at
        // construction.
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
