/*
 * Opens the Keranjang activity from the mousepad screen when clicked. It forwards the stored email
 * as the "Email" extra, so the user's email carries over to the next screen.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKeranjangListener3 implements View.OnClickListener
{
    final String email;
    final KategoriMousepad mousepad;

    OpenKeranjangListener3(KategoriMousepad mousepad, String email) {
        this.mousepad = mousepad;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.mousepad, Keranjang.class);
        intent.putExtra("Email", this.email);
        this.mousepad.startActivity(intent);
    }
}
