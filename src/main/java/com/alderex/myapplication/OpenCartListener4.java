/*
 * Opens the Keranjang screen from KategoriEarphone when tapped. It forwards the email held since
 * construction as the intent's "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenCartListener4 implements View.OnClickListener{
    final KategoriEarphone activity;
    final String email;
    OpenCartListener4(KategoriEarphone kategoriEarphone, String email) {
        activity = kategoriEarphone;
        this.email =email;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Keranjang.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
