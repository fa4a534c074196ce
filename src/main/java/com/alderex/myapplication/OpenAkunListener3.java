/*
 * Opens the Akun activity from the mousepad screen when clicked. It passes on the email it was
 * constructed with under the "Email" extra, so that value travels with the user between screens.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenAkunListener3 implements View.OnClickListener
{
    final String email;
    final KategoriMousepad mousepad;

    OpenAkunListener3(KategoriMousepad mousepad, String email) {
        this.mousepad = mousepad;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.mousepad, Akun.class);
        intent.putExtra("Email", this.email);
        this.mousepad.startActivity(intent);
    }
}
