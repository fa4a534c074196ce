/*
 * Opens the Akun screen from a KategoriCasing button and passes on the email given at construction
 * as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class AccountOpenClickListener implements View.OnClickListener {
    final KategoriCasing casing;
    final String email;

    AccountOpenClickListener(KategoriCasing casing, String email)
    {
        this.casing = casing;
        this.email=email;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(casing, Akun.class);
        i.putExtra("Email", email);
        casing.startActivity(i);
    }
}
