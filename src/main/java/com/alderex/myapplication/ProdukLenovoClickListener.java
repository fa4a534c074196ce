/*
 * Opens ProdukLenovo from Merk on click. The constructor's second argument is kept as the email
 * and sent as the "Email" intent extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ProdukLenovoClickListener
        implements android.view.View.OnClickListener
{

    final Merk merk;
    final String email;

    public void onClick(View view)
    {
        Intent intent = new Intent(merk, ProdukLenovo.class);
        intent.putExtra("Email", email);
        merk.startActivity(intent);
    }

    ProdukLenovoClickListener(Merk merk, String s)
    {
        super();
        this.merk = merk;
        email = s;
    }
}
