/*
 * Opens the Akun screen from the Toshiba product screen and hands over the user's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ProdukToshibaAkunListener implements View.OnClickListener {
    final ProdukToshiba toshiba;
    /**
     * Fixed when the listener is built, and sent unchanged on every tap.
     */
    final String email;

    ProdukToshibaAkunListener(ProdukToshiba toshiba, String email) {
        this.toshiba = toshiba;
        this.email = email;
    }

    public void onClick(View v) {
        // Start the Akun activity
        Intent accintent = new Intent(toshiba, Akun.class);
        // Stored under the key "Email", the same key the other screens use.
        accintent.putExtra("Email", email);
        toshiba.startActivity(accintent);
    }
}
