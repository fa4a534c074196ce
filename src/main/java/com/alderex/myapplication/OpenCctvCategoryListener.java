/*
 * Opens the KategoriCctv screen from a Kategori activity on click, passing the email given at
 * construction under the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenCctvCategoryListener implements View.OnClickListener {

    final String email;
    final Kategori activity;

    OpenCctvCategoryListener(Kategori activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, KategoriCctv.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
