/*
 * Opens the Kategori screen from a ProdukLenovo screen when clicked, handing on the Email string
 * given to its constructor.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class CategoryButtonListener implements View.OnClickListener {
    final ProdukLenovo activity;
    final String email;

    CategoryButtonListener(ProdukLenovo activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Kategori.class);
        // Forwarded under the same "Email" key, so the next screen receives the value this screen
        // was given.
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
