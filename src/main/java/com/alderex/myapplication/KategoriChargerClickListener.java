/*
 * Opens the KategoriCharger screen from a Kategori screen, passing on the email given at
 * construction as the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KategoriChargerClickListener implements View.OnClickListener {

    final Kategori activity;
    final String email;

    KategoriChargerClickListener(Kategori activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(this.activity,KategoriCharger.class);
        intent.putExtra("Email",this.email);
        this.activity.startActivity(intent);
    }
}
