/*
 * Starts PeyimpananInformasi from the Akun activity when the attached view is clicked, passing
 * along the email given at construction as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class AccountInfoClickListener implements View.OnClickListener {

    final Akun account;
    final String email;

    AccountInfoClickListener(Akun account, String email) {
        this.account = account;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.account, PeyimpananInformasi.class);
        intent.putExtra("Email", email);
        this.account.startActivity(intent);
    }
}
