/*
 * Clicking launches the ProdukEpson activity using Merk as context. The email supplied when the
 * listener was created goes into the intent's "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ProdukEpsonClickListener
        implements android.view.View.OnClickListener
{

    final String email;
    final Merk merk;

    public void onClick(View view)
    {
        Intent intent = new Intent(merk, ProdukEpson.class);
        intent.putExtra("Email", email);
        merk.startActivity(intent);
    }

    ProdukEpsonClickListener(Merk merk, String email)
    {
        super();
        this.merk = merk;
        this.email = email;
    }
}
