/*
 * Opens the category screen from the account screen when clicked, passing along the email given at
 * construction as the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class EmailKategoriClickListener implements android.view.View.OnClickListener
{

    final Akun akun;
    final String email;

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(akun, Kategori.class);
        intent.putExtra("Email", email);
        akun.startActivity(intent);
    }

    EmailKategoriClickListener(Akun akun1, String email)
    {
        akun = akun1;
        this.email = email;
    }
}
