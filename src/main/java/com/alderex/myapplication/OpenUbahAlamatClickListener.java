/*
 * Opens the UbahAlamat screen from the AlamatPengiriman screen and passes along the email as the
 * "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenUbahAlamatClickListener implements View.OnClickListener {
    final AlamatPengiriman alamatActivity;
    /**
     * Supplied by the caller at construction and copied into each launch intent under "Email".
     */
    final String email;

    OpenUbahAlamatClickListener(AlamatPengiriman activity, String email){
        alamatActivity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(alamatActivity, UbahAlamat.class);
        intent.putExtra("Email", email);
        alamatActivity.startActivity(intent);
    }
}
