/*
 * Opens the Kategori activity from KategoriSmartwatch on click, carrying along the email stored at
 * construction.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKategoriListener7 implements View.OnClickListener {
    final KategoriSmartwatch activity;
    final String email;

    OpenKategoriListener7(KategoriSmartwatch activity, String email){
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Kategori.class);
        // Sends the stored email under the extra key "Email", as the other navigation listeners
        // here do.
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
