/*
 * Starts the ProdukAsus activity when the view is clicked. The Merk activity is both the intent's
 * context and the caller, and the email goes along as "Email".
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ProdukAsusClickListener
        implements android.view.View.OnClickListener
{

    final Merk merk;
    final String email;

    public void onClick(View view)
    {
        Intent intent = new Intent(merk, ProdukAsus.class);
        intent.putExtra("Email", email);
        merk.startActivity(intent);
    }

    ProdukAsusClickListener(Merk merk, String email)
    {
        super();
        this.merk = merk;
        this.email = email;
    }
}
