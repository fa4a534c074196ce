/*
 * Opens the Akun activity when the bound view is clicked. It starts from the Merk activity and
 * forwards the stored email under the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class AkunClickListener3
        implements android.view.View.OnClickListener
{

    final Merk merk;
    final String email;

    public void onClick(View view)
    {
        Intent intent = new Intent(merk, Akun.class);
        intent.putExtra("Email", email);
        merk.startActivity(intent);
    }

    AkunClickListener3(Merk merk, String email)
    {
        super();
        this.merk = merk;
        this.email = email;
    }
}
