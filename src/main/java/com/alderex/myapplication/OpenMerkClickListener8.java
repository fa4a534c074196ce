/*
 * Opens the Merk screen on click, carrying the email string given at construction as the Email
 * extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenMerkClickListener8 implements View.OnClickListener {

    final ProdukDell activity;
    final String email;

    /**
     * Holds the launching activity and the email captured when this listener was created.
     */
    OpenMerkClickListener8(ProdukDell produkDell, String email) {
        activity = produkDell;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Merk.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
