/*
 * Returns from the Himax product screen to Home on a click, carrying the user's email as the
 * "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class HomeButtonListener2 implements View.OnClickListener {

    final ProdukHimax himax;
    final String email;

    HomeButtonListener2(ProdukHimax produkhimax, String email) {
        himax = produkhimax;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        // A new Home activity is launched from the ProdukHimax screen.
        Intent intent = new Intent(himax, Home.class);
        intent.putExtra("Email", email);
        himax.startActivity(intent);
    }
}
