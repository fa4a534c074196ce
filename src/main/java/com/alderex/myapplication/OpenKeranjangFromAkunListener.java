/*
 * On click, opens the Keranjang screen from Akun and passes the stored email along as an Intent
 * extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKeranjangFromAkunListener implements View.OnClickListener {
    final String email;
    /**
     * Akun serves as both the Context for the Intent and the activity that starts it, so it must
     * still be alive when clicked.
     */
    final Akun akun;

    OpenKeranjangFromAkunListener(Akun akun, String email) {
        this.akun = akun;
        this.email = email;
    }
    @Override
    public void onClick(View view) {
        Intent i = new Intent(akun, Keranjang.class);
        i.putExtra("Email", email);
        akun.startActivity(i);
    }
}
