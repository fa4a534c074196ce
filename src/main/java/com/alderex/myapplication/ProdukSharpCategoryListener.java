/*
 * Opens the Kategori screen from ProdukSharp when clicked, putting the email held since
 * construction into the Email extra so that screen receives it too.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ProdukSharpCategoryListener implements View.OnClickListener {
    final ProdukSharp activity;
    final String email;

    ProdukSharpCategoryListener(ProdukSharp activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Kategori.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
