/*
 * Opens the Kategori screen from KategoriBaterai when the view is clicked, and carries the stored
 * email across as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class CategoryClickListener implements View.OnClickListener {
    final KategoriBaterai activity;
    final String email;

    CategoryClickListener(KategoriBaterai activity, String email) {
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
