/*
 * On click, opens Keranjang from KategoriCooler and forwards the email address captured when the
 * listener was created.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKeranjangFromKategoriListener implements View.OnClickListener {
    final String email;
    /**
     * Serves both as the Intent's Context and as the caller of startActivity.
     */
    final KategoriCooler cooler;

    OpenKeranjangFromKategoriListener(KategoriCooler cooler, String email) {
        this.cooler = cooler;
        this.email = email;
    }
    @Override
    public void onClick(View view) {
        Intent i = new Intent(cooler, Keranjang.class);
        // The key "Email" must match what Keranjang reads; a different spelling would deliver no
        // address.
        i.putExtra("Email", email);
        cooler.startActivity(i);
    }
}
