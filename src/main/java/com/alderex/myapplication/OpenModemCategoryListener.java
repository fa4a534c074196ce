/*
 * Click handler that opens KategoriModem from the Kategori activity and forwards the stored email
 * as its "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenModemCategoryListener implements View.OnClickListener {
    final Kategori kategori;
    final String email;

    OpenModemCategoryListener(Kategori kategori, String email) {
        this.kategori = kategori;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(kategori, KategoriModem.class);
        intent.putExtra("Email", email);
        kategori.startActivity(intent);
    }
}
