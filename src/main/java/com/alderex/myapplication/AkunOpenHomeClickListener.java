/*
 * Sends the user from the Akun activity to Home when the bound view is clicked, carrying the email
 * given to the constructor as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class AkunOpenHomeClickListener implements View.OnClickListener {

    final Akun akun;
    final String email;
    AkunOpenHomeClickListener(Akun akun, String email)
    {
        this.akun=akun;
        this.email=email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(akun, Home.class);
        intent.putExtra("Email", email);
        akun.startActivity(intent);
    }
}
