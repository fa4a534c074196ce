package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class VivoHomeClickListener implements View.OnClickListener {
    final ProdukVivo pv;
    final String email;

    VivoHomeClickListener(ProdukVivo pv, String Email){
        this.pv = pv;
        this.email = Email;
    }

    @Override
    public void onClick(View v) {
        // Opens Home and carries the user's email forward under the same "Email" key.
        Intent home = new Intent(pv, Home.class);
        home.putExtra("Email", email);
        pv.startActivity(home);
    }
}
