/*
 * Opens the mousepad category screen from the Kategori activity and passes the email given at
 * construction as the "Email" extra, so the next screen keeps the same account.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class MousepadCategoryClickListener implements View.OnClickListener {
    final Kategori activity;
    final String email;

    MousepadCategoryClickListener(Kategori activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        intent = new Intent(this.activity, KategoriMousepad.class);
        intent.putExtra("Email", this.email);
        activity.startActivity(intent);
    }
}
