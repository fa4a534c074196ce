/*
 * Opens the Kategori screen from a ProdukApple activity, carrying the email given to the
 * constructor as the "Email" extra so the next screen receives it.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class AppleCategoryButtonListener implements View.OnClickListener {
    final ProdukApple activity;
    final String email;

    AppleCategoryButtonListener(ProdukApple activity, String email)
    {
        this.activity = activity;
        this.email=email;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.activity, Kategori.class);
        i.putExtra("Email", this.email);
        this.activity.startActivity(i);
    }
}
