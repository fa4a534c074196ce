/*
 * On a click, starts the Home activity from the KategoriPonsel activity and passes the email given
 * at construction as the "Email" extra; the clicked view is not read.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class HomeNavigationListener2 implements View.OnClickListener {
    final KategoriPonsel ponsel;
    final String email;

    HomeNavigationListener2(KategoriPonsel ponsel, String email) {
        this.ponsel = ponsel;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent openHomeOne = new Intent(ponsel, Home.class);
        openHomeOne.putExtra("Email", email);
        ponsel.startActivity(openHomeOne);
    }
}
