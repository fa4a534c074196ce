/*
 * Launches the ProdukSamsung activity from Merk when clicked, creating a new explicit intent each
 * time and putting the constructor's email in its "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ProdukSamsungClickListener
        implements android.view.View.OnClickListener
{

    final Merk merk;
    final String email;

    public void onClick(View view)
    {
        Intent intent = new Intent(merk, ProdukSamsung.class);
        intent.putExtra("Email", email);
        merk.startActivity(intent);
    }

    ProdukSamsungClickListener(Merk merk, String s)
    {
        super();
        this.merk = merk;
        email = s;
    }
}
