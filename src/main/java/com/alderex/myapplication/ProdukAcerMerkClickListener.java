/*
 * Opens the Merk screen from ProdukAcer on a click, carrying over the email given at construction
 * as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ProdukAcerMerkClickListener implements View.OnClickListener{
    final ProdukAcer acer;
    final String email;

    ProdukAcerMerkClickListener(ProdukAcer acer, String email) {
        this.acer = acer;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(acer, Merk.class);
        intent.putExtra("Email",email);
        acer.startActivity(intent);
    }
}
