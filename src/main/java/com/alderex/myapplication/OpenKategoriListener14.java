/*
 * On click, opens the Kategori screen from KategoriCooler, carrying the stored email as an Intent
 * extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKategoriListener14 implements View.OnClickListener {
    /**
     * Value sent under the extra key "Email"; it is fixed when the listener is built, so a later
     * change on the screen is not seen.
     */
    final String email;
    final KategoriCooler cooler;

    OpenKategoriListener14(KategoriCooler cooler, String email) {
        this.cooler = cooler;
        this.email = email;
    }
    @Override
    public void onClick(View view) {
        Intent i = new Intent(cooler, Kategori.class);
        i.putExtra("Email", email);
        cooler.startActivity(i);
    }
}
