/*
 * Click handler for the KategoriAntigores screen that starts the Kategori activity. It carries the
 * email given to the constructor in the "Email" extra of a new explicit intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KategoriAntigoresClickListener
        implements android.view.View.OnClickListener
{

    final String email;
    final KategoriAntigores antigores;

    public void onClick(View v) {
        Intent intent = new Intent(antigores, Kategori.class);
        intent.putExtra("Email", email);
        antigores.startActivity(intent);
    }

    KategoriAntigoresClickListener(KategoriAntigores antigores, String email) {
        super();
        this.antigores = antigores;
        this.email = email;
    }
}
