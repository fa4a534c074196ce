/*
 * Opens the KategoriLaptop screen from the Kategori activity on click. It passes along the email
 * given at construction under the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKategoriLaptopListener implements View.OnClickListener {
    final String email;
    final Kategori activity;

    OpenKategoriLaptopListener(Kategori kategori, String email) {
        activity = kategori;
        this.email = email;
    }


    /**
     * Builds a new intent on each click, so the same email is sent every time.
     */
    @Override
    public void onClick(View view) {
        final Intent openKategoriLaptop = new Intent(activity, KategoriLaptop.class);
        openKategoriLaptop.putExtra("Email", email);
        activity.startActivity(openKategoriLaptop);
    }
}
