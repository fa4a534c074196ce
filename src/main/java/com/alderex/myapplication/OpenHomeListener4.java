/*
 * On click, starts the Home activity from the ProdukSony screen and passes along the email given
 * at construction as the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenHomeListener4 implements View.OnClickListener {
    final ProdukSony context;
    final String email;

    OpenHomeListener4(ProdukSony context, String email) {
        this.context = context;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        final Intent home = new Intent(context,Home.class);
        home.putExtra("Email", email);
        context.startActivity(home);
    }
}
