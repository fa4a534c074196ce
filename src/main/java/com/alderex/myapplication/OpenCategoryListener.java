/*
 * Opens the Kategori screen when the bound view is clicked, passing along the email given at
 * construction under the key Email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenCategoryListener implements View.OnClickListener {

    /*
        fungsi klik pada kategori
     */

    final ProdukBrother brother;
    final String email;

    OpenCategoryListener(ProdukBrother brother, final String Email) {
        this.brother = brother;
        email = Email;
    }

    @Override
    public void onClick(final View view) {
        // ProdukBrother serves both as the Intent context and as the launcher.
        final Intent i = new Intent(brother, Kategori.class);
        i.putExtra("Email", email);
        brother.startActivity(i);
    }
}
