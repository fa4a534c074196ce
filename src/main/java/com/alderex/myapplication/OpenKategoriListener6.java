/*
 * Starts the Kategori screen from KategoriSmartphone when the attached view is tapped, passing on
 * the email given at construction under the Email key.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKategoriListener6 implements View.OnClickListener {
    final KategoriSmartphone smartphone;
    final String email;
    OpenKategoriListener6(KategoriSmartphone smartphone, String email) { this.smartphone = smartphone; this.email=email; }
    @Override
    public void onClick(View v) {
        Intent kategoriIntent = new Intent(smartphone,Kategori.class);
        kategoriIntent.putExtra("Email",email);
        smartphone.startActivity(kategoriIntent);
    }
}
