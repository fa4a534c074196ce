/*
 * Opens the Kategori screen from the Toshiba product screen and passes the user's email along.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ProdukToshibaKategoriListener implements View.OnClickListener {
    final ProdukToshiba toshiba;
    /**
     * Set once at construction and reused on every tap.
     */
    final String email;

    ProdukToshibaKategoriListener(ProdukToshiba toshiba, String email) {
        this.toshiba = toshiba;
        this.email = email;
    }

    public void onClick(View v) {
        // Start the Kategori activity
        Intent intent = new Intent(toshiba, Kategori.class);
        // Uses the key "Email", the same key the other screens here use.
        intent.putExtra("Email", email);
        toshiba.startActivity(intent);
    }
}
