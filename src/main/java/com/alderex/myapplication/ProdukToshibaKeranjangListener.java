/*
 * Opens the Keranjang screen from the Toshiba product screen and carries the user's email over to
 * it.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ProdukToshibaKeranjangListener implements View.OnClickListener {
    final ProdukToshiba toshiba;
    /**
     * Fixed at construction and sent unchanged with each tap.
     */
    final String email;

    ProdukToshibaKeranjangListener(ProdukToshiba toshiba, String email) {
        this.toshiba = toshiba;
        this.email = email;
    }

    public void onClick(View v) {
        // Start the Keranjang activity
        Intent intent = new Intent(toshiba, Keranjang.class);
        // Sent under the key "Email", matching the other listeners.
        intent.putExtra("Email", email);
        toshiba.startActivity(intent);
    }
}
