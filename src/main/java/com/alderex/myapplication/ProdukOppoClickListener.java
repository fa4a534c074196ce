/*
 * Starts ProdukOppo from the Merk activity on each click, with the email kept from construction
 * attached to the intent as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ProdukOppoClickListener
        implements android.view.View.OnClickListener
{

    final Merk merk;
    final String email;

    public void onClick(View view)
    {
        Intent intent = new Intent(merk, ProdukOppo.class);
        intent.putExtra("Email", email);
        merk.startActivity(intent);
    }

    ProdukOppoClickListener(Merk merk, String s)
    {
        super();
        this.merk = merk;
        email = s;
    }
}
