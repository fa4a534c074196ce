/*
 * On click, starts the Kategori activity from whichever screen built the listener, passing on the
 * stored email as the "Email" extra.
 */
package com.alderex.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class OpenKategoriListener implements View.OnClickListener {
    /**
     * Typed as plain Activity so that both constructors, one for KategoriMicrosd and one for
     * ProdukAsus, share one onClick.
     */
    final Activity activity;
    final String email;

    OpenKategoriListener(final KategoriMicrosd activity, final String email) {
        this.activity = activity;
        this.email = email;

    }

    OpenKategoriListener(ProdukAsus activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        final Intent pageIntent1 = new Intent(activity, Kategori.class);
        pageIntent1.putExtra("Email", email);
        activity.startActivity(pageIntent1);
    }
}
