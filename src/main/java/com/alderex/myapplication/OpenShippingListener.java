/*
 * Opens the AlamatPengiriman screen from Akun when tapped. It forwards the stored email as the
 * intent's "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenShippingListener implements View.OnClickListener{
    final Akun account;
    final String email;
    OpenShippingListener(Akun akun, String email) {
        account = akun;
        this.email = email;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(account, AlamatPengiriman.class);
        intent.putExtra("Email", email);
        account.startActivity(intent);
    }
}
