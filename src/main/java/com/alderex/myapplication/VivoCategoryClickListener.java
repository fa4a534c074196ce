package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class VivoCategoryClickListener implements View.OnClickListener {
    final ProdukVivo cv;
    final String email;

    VivoCategoryClickListener(ProdukVivo pv, String em){
        this.cv = pv;
        this.email = em;
    }

    @Override
    public void onClick(View v) {
        // Opens the category screen and passes the user's email along under the "Email" key.
        Intent coba = new Intent(cv, Kategori.class);
        coba.putExtra("Email", email);
        cv.startActivity(coba);
    }
}
