/*
 * Opens the Kategori screen when a ProdukVivo view is clicked. It forwards the email captured at
 * construction under the "Email" extra key.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class VivoCategoryClickListener implements View.OnClickListener {
    final ProdukVivo activity;
    final String email;

    VivoCategoryClickListener(ProdukVivo activity, String email){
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
