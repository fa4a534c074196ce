/*
 * Opens the account screen (Akun) when its view is tapped, forwarding the email given at
 * construction as the Email extra so the next screen receives the same value.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

// Class listener untuk membuka halaman akun pada Sandisk
class OpenAkunListener12 implements View.OnClickListener
{
    final ProdukSandisk activity ;
    final String email;

    OpenAkunListener12(ProdukSandisk activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity,Akun.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
