/*
 * On click, the Merk activity starts ProdukHp with an intent whose "Email" extra holds the email
 * given to this listener's constructor.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ProdukHpClickListener
        implements android.view.View.OnClickListener
{

    final Merk merk;
    final String email;

    public void onClick(View view)
    {
        Intent intent = new Intent(merk, ProdukHp.class);
        intent.putExtra("Email", email);
        merk.startActivity(intent);
    }

    ProdukHpClickListener(Merk merk, String email)
    {
        super();
        this.merk = merk;
        this.email = email;
    }
}
