/*
 * Opens KategoriMicrosd from the Kategori screen when clicked. It carries the email supplied at
 * construction along as the "Email" intent extra, so the user's email carries over to the next
 * screen.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenMicrosdListener implements View.OnClickListener
{
    final String email;
    final Kategori kategori;

    OpenMicrosdListener(Kategori kategori, String email) {
        this.kategori = kategori;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.kategori, KategoriMicrosd.class);
        intent.putExtra("Email", this.email);
        this.kategori.startActivity(intent);
    }
}
