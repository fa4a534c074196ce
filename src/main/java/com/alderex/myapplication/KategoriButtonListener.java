/*
 * Moves from the Himax product screen to the Kategori screen on a click, forwarding the user's
 * email as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KategoriButtonListener implements View.OnClickListener {

    final ProdukHimax himax;

    final String email;

    KategoriButtonListener(ProdukHimax produkhimax, String email) {
        himax = produkhimax;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        // Kategori is started from the ProdukHimax activity.
        Intent intent = new Intent(himax, Kategori.class);
        intent.putExtra("Email", email);
        himax.startActivity(intent);
    }
}
