/*
 * Opens the ProdukCanon activity from Merk when clicked. The email field, set once in the
 * constructor and never changed, is the only data forwarded, stored under the "Email" extra key.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ProdukCanonClickListener
        implements android.view.View.OnClickListener//function aksi ketika button diklik
{

    final String email;
    final Merk merk;

    public void onClick(View view) {
        Intent intent = new Intent(merk, ProdukCanon.class);//perpindahan layout ke layout lain menggunakan intent
        intent.putExtra("Email", email);//sambungan data dengan layout berdasarkan email
        merk.startActivity(intent);
    }

    ProdukCanonClickListener(Merk merk, String email) {
        super();
        this.merk = merk;
        this.email = email;
    }
}
