/*
 * Opens the shopping-cart screen (Keranjang) on tap, passing on the email stored at construction
 * as the Email extra so the cart screen gets the same value.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

// Class listener untuk membuka keranjang belanja pada Sandisk
class OpenKeranjangListener13 implements View.OnClickListener
{
    final ProdukSandisk activity ;
    final String email;

    OpenKeranjangListener13(ProdukSandisk activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity,Keranjang.class);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
