/*
 * Click handler bound to the Akun account screen, which it uses both as the Intent's context and
 * to start CaraPembelian.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class CaraPembelianClickListener implements View.OnClickListener {
    final Akun account;
    /**
     * Fixed when the listener is built. A null value still goes into the Intent, and the receiving
     * screen reads null.
     */
    final String email;

    CaraPembelianClickListener(Akun akun, String email) {
        this.account = akun;
        this.email = email;
    }

    /**
     * Opens CaraPembelian from the account screen and forwards the email under the "Email" key.
     */
    @Override public void onClick(View view) {
        Intent caraPembelianIntent = new Intent(account, CaraPembelian.class);
        caraPembelianIntent.putExtra("Email", email);
        account.startActivity(caraPembelianIntent);
    }
}
