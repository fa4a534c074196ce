/*
 * On click, opens ProdukSandisk from the Merk screen, passing the email captured when the listener
 * was built under the intent extra key "Email".
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ProdukSandiskClickListener
        implements android.view.View.OnClickListener
{

    final Merk merk;
    final String email;

    public void onClick(View view)
    {
        Intent intent = new Intent(merk, ProdukSandisk.class);
        intent.putExtra("Email", email);
        merk.startActivity(intent);
    }

    ProdukSandiskClickListener(Merk merk, String s)
    {
        super();
        this.merk = merk;
        email = s;
    }
}
