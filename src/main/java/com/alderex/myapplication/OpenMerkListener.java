/*
 * On click, starts the Merk activity from the KategoriMicrosd screen, passing on the email given
 * at construction as the "Email" extra of the new intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenMerkListener implements View.OnClickListener {
    final KategoriMicrosd activity;
    final String email;

    OpenMerkListener(final KategoriMicrosd activity, final String email) {
        this.activity = activity;
        this.email = email;

    }

    @Override
    public void onClick(View v) {
        final Intent pageIntent1 = new Intent(activity, Merk.class);
        pageIntent1.putExtra("Email", email);
        activity.startActivity(pageIntent1);
    }
}
