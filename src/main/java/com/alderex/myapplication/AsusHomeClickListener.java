/*
 * Returns to the Home screen, passing the email given at construction as the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class AsusHomeClickListener implements View.OnClickListener {

    final ProdukAsus activity;
    final String email;

    AsusHomeClickListener(ProdukAsus activity, String email){
        this.activity =activity;
        this.email=email;
    }

    @Override
    public void onClick(View view) {
        // A new Intent is built on every click; this activity is not finished here.
        Intent intentKembali=new Intent(this.activity, Home.class);
        intentKembali.putExtra("Email",this.email);
        this.activity.startActivity(intentKembali);
    }
}
