/*
 * Opens the Home screen from ProdukNokia when tapped, passing on the email given to the
 * constructor as the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class NokiaHomeClickListener implements View.OnClickListener {

    final ProdukNokia screen;
    final String email;

    NokiaHomeClickListener(ProdukNokia screen, String email) {
        this.screen = screen;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent toHome = new Intent(this.screen, Home.class);
        toHome.putExtra("Email", this.email);
        screen.startActivity(toHome);
    }
}
