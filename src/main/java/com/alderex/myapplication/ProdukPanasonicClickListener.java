/*
 * Clicking opens the ProdukPanasonic activity. Merk serves as the intent's context and as the
 * caller of startActivity, and the stored email travels as "Email".
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ProdukPanasonicClickListener
        implements android.view.View.OnClickListener
{

    final Merk merk;
    final String email;

    public void onClick(View view)
    {
        Intent intent = new Intent(merk, ProdukPanasonic.class);
        intent.putExtra("Email", email);
        merk.startActivity(intent);
    }

    ProdukPanasonicClickListener(Merk merk, String s)
    {
        super();
        this.merk = merk;
        email = s;
    }
}
