/*
 * Click handler that opens the Kategori screen from a KategoriTinta activity, forwarding the
 * stored email under the "Email" extra key.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KategoriNavListener2 implements View.OnClickListener {
    final KategoriTinta tinta;
    final String email;

    KategoriNavListener2(KategoriTinta tinta, String email) {
        this.tinta = tinta;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(tinta, Kategori.class);
        intent.putExtra("Email", email);
        tinta.startActivity(intent);
    }
}
