package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KategoriClickListener implements View.OnClickListener{
    final ProdukOppo activity;
    final String email;
    KategoriClickListener(ProdukOppo activity, String email) {
        this.activity = activity;
        this.email = email;
    }
    /**
     * Opens Kategori. The email travels under the "Email" key, which Kategori must read by that
     * exact name.
     */
    public void onClick(View v) {
        Intent intent = new Intent(activity, Kategori.class);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
