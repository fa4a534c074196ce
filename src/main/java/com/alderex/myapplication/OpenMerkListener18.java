/*
 * On click, opens the Merk screen from KategoriCooler and passes the stored email under the extra
 * key "Email".
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenMerkListener18 implements View.OnClickListener {
    /**
     * Captured once at construction and sent unchanged with every click.
     */
    final String email;
    final KategoriCooler cooler;

    OpenMerkListener18(KategoriCooler cooler, String email) {
        this.cooler = cooler;
        this.email = email;
    }
    @Override
    public void onClick(View view) {
        Intent i = new Intent(cooler, Merk.class);
        i.putExtra("Email", email);
        cooler.startActivity(i);
    }
}
