/*
 * Opens the Keranjang screen when the bound view is clicked, passing along the email given at
 * construction under the key Email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenCartListener2 implements View.OnClickListener {

    /*
        fungsi klik pada cart
     */

    final ProdukBrother brother;
    final String email;

    OpenCartListener2(ProdukBrother brother, final String Email) {
        this.brother = brother;
        email = Email;
    }


    @Override
    public void onClick(final View view) {
        // ProdukBrother serves both as the Intent context and as the launcher.
        final Intent i = new Intent(brother, Keranjang.class);
        i.putExtra("Email", email);
        brother.startActivity(i);
    }
}
