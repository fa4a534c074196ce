/*
 * Opens the Merk screen from the Toshiba product screen and forwards the user's email to it.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ProdukToshibaMerkListener implements View.OnClickListener {
    final ProdukToshiba toshiba;
    /**
     * Set once when the listener is built and reused on each tap.
     */
    final String email;

    ProdukToshibaMerkListener(ProdukToshiba toshiba, String email) {
        this.toshiba = toshiba;
        this.email = email;
    }

    public void onClick(View v) {
        // Start the Merk activity
        Intent intent = new Intent(toshiba, Merk.class);
        // Uses the same "Email" key as the other screens here.
        intent.putExtra("Email", email);
        toshiba.startActivity(intent);
    }
}
