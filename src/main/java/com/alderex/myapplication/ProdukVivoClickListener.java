/*
 * Starts ProdukVivo from the Merk screen on click and forwards the email stored by the constructor
 * as the intent's "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ProdukVivoClickListener
        implements android.view.View.OnClickListener
{

    final Merk merk;
    final String email;

    public void onClick(View view)
    {
        Intent intent = new Intent(merk, ProdukVivo.class);
        intent.putExtra("Email", email);
        merk.startActivity(intent);
    }

    ProdukVivoClickListener(Merk merk, String s)
    {
        super();
        this.merk = merk;
        email = s;
    }
}
