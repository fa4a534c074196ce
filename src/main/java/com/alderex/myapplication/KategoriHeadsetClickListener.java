/*
 * Opens the KategoriHeadset screen from the Kategori activity when the attached view is clicked,
 * passing the email given at construction as the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

 class KategoriHeadsetClickListener implements View.OnClickListener {
    final Kategori activity;
    final String email;

    KategoriHeadsetClickListener(Kategori activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, KategoriHeadset.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
