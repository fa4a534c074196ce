/*
 * Opens the Keranjang screen when the view is clicked, passing on the email stored at
 * construction.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKeranjangListener12 implements View.OnClickListener {
    final String email;

    final
    ProdukNokia owner;

    OpenKeranjangListener12(ProdukNokia owner, String email)
    {
        this.owner=owner;
        this.email = email;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent= new Intent(owner, Keranjang.class);
        // The screen that opens can only read the email under this same "Email" key.
        intent.putExtra("Email", email);
        owner.startActivity(intent);
    }
}
