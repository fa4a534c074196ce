/*
 * Opens the brand screen (Merk) on tap, forwarding the email held since construction as the Email
 * extra so that screen receives it unchanged.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

// Class listener untuk membuka halaman merk pada Sandisk
class OpenMerkListener14 implements View.OnClickListener
{
    final ProdukSandisk activity ;
    final String email;

    OpenMerkListener14(ProdukSandisk activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity,Merk.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
