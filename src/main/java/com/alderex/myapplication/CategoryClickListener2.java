/*
 * Opens the Kategori activity when the bound view is clicked. It starts from the ProdukSamsung
 * activity given to the constructor and forwards the stored email as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class CategoryClickListener2 implements View.OnClickListener {

    final ProdukSamsung activity;
    final String email;


    CategoryClickListener2(final ProdukSamsung activity, final String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(final View v) {
        Intent i = new Intent(activity, Kategori.class);
        i.putExtra("Email", email);
        activity.startActivity(i);
    }
}
