/*
 * Starts the refund info screen from the account activity on click, passing along the email given
 * at construction.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class RefundClickListener implements View.OnClickListener {
    final Akun account;
    final String email;

    RefundClickListener(Akun akun, String email) {
        this.account = akun;
        this.email = email;
    }

    @Override public void onClick(View view) {
        Intent refundIntent = new Intent(account, InfoRefund.class);
        refundIntent.putExtra("Email", email);
        account.startActivity(refundIntent);
    }
}
