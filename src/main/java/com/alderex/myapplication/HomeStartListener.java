/*
 * Opens the Home activity from KategoriLaptop, passing on the email this listener was given under
 * the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class HomeStartListener implements View.OnClickListener{
    final private KategoriLaptop laptop;
    final private String email;
    HomeStartListener(KategoriLaptop laptop,String email) {
        this.laptop = laptop;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        final Intent home = new Intent(laptop, Home.class);
        home.putExtra("Email",email);
        laptop.startActivity(home);
    }
}
