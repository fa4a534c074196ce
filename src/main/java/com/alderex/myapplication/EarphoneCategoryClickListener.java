/*
 * Opens the KategoriEarphone screen when the view is tapped. It passes along the email it was
 * built with under the "Email" extra, so the next screen keeps it.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class EarphoneCategoryClickListener implements View.OnClickListener {
    final Kategori activity;
    final String email;

    EarphoneCategoryClickListener(Kategori activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent mIntent = new Intent(activity, KategoriEarphone.class);
        mIntent.putExtra("Email",email);
        activity.startActivity(mIntent);
    }
}
