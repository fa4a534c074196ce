/*
 * Launches the ProdukHuawei activity when clicked, building the intent from the Merk context and
 * adding the stored email under "Email" before starting it.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ProdukHuaweiClickListener
        implements android.view.View.OnClickListener
{

    final Merk merk;
    final String email;

    public void onClick(View view)
    {
        Intent intent = new Intent(merk, ProdukHuawei.class);
        intent.putExtra("Email", email);
        merk.startActivity(intent);
    }

    ProdukHuaweiClickListener(Merk merk, String email)
    {
        super();
        this.merk = merk;
        this.email = email;
    }
}
