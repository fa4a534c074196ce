/*
 * Opens the Akun screen when the view is clicked, passing on the email stored at construction.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenAkunListener11 implements View.OnClickListener {
    final String email;

    final
    ProdukNokia owner;

    OpenAkunListener11(ProdukNokia owner, String email)
    {
        this.owner=owner;
        this.email = email;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent= new Intent(owner, Akun.class);
        // The screen that opens can only read the email under this same "Email" key.
        intent.putExtra("Email", email);
        owner.startActivity(intent);
    }
}
