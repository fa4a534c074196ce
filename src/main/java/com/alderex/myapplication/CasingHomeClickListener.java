package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class CasingHomeClickListener implements View.OnClickListener {
    final KategoriCasing kc;
    final String email;

    CasingHomeClickListener(KategoriCasing kc, String Email){
        this.kc = kc;
        this.email = Email;
    }

    @Override
    public void onClick(View v) {
        // Opens Home from the casing screen and passes the user's email along under the "Email"
        // key.
        Intent home = new Intent(kc, Home.class);
        home.putExtra("Email", email);
        kc.startActivity(home);
    }
}
