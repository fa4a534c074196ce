/*
 * On a click, starts the Kategori activity from the ProdukCanon screen and passes on the email
 * given at construction under the "Email" extra key.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKategoriListener9 implements View.OnClickListener {

    final ProdukCanon canon;
    final String email;

    OpenKategoriListener9(ProdukCanon produkcanon, String email) {
        canon = produkcanon;
        this.email = email;
    }

    @Override
    public void onClick(View v) {

        final Intent itemIntent = new Intent(canon, Kategori.class);
        itemIntent.putExtra("Email", email);
        canon.startActivity(itemIntent);

    }
}
