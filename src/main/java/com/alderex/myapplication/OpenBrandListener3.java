/*
 * Opens the Merk screen from KategoriEarphone when tapped. It carries the email passed to the
 * constructor into the intent under the "Email" key.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenBrandListener3 implements View.OnClickListener{
    final KategoriEarphone activity;
    final String email;
    OpenBrandListener3(KategoriEarphone kategoriEarphone, String email) {
        activity = kategoriEarphone;
        this.email =email;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Merk.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
