/*
 * Opens the Home screen from the flashdisk category screen and passes along the user's email under
 * the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenHomeClickListener6 implements View.OnClickListener {
    final KategoriFlashdisk flashdiskActivity;
    /**
     * Supplied at construction and placed unchanged into the intent's "Email" extra.
     */
    final String email;

    OpenHomeClickListener6(KategoriFlashdisk activity, String email){
        flashdiskActivity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(flashdiskActivity, Home.class);
        intent.putExtra("Email", email);
        flashdiskActivity.startActivity(intent);
    }
}
