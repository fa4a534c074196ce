/*
 * Opens ProdukSony from the Merk activity on click, adding the email supplied to the constructor
 * to the intent under the "Email" key.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ProdukSonyClickListener
        implements android.view.View.OnClickListener
{

    final Merk merk;
    final String email;

    public void onClick(View view)
    {
        Intent intent = new Intent(merk, ProdukSony.class);
        intent.putExtra("Email", email);
        merk.startActivity(intent);
    }

    ProdukSonyClickListener(Merk merk, String s)
    {
        super();
        this.merk = merk;
        email = s;
    }
}
