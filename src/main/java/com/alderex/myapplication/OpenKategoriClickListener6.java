/*
 * Opens the Kategori screen from the flashdisk category screen and carries the user's email
 * forward as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKategoriClickListener6 implements View.OnClickListener {
    final KategoriFlashdisk flashdiskActivity;
    /**
     * Given at construction and put unchanged into the "Email" extra of each intent it starts.
     */
    final String email;

    OpenKategoriClickListener6(KategoriFlashdisk activity, String email){
        flashdiskActivity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(flashdiskActivity, Kategori.class);
        intent.putExtra("Email", email);
        flashdiskActivity.startActivity(intent);
    }
}
