/*
 * Starts KategoriPonsel when the bound view is clicked, passing the e-mail given at construction
 * under the "Email" extra key.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KategoriPonselClickListener implements View.OnClickListener {
    final String email;
    final Kategori activity;

    KategoriPonselClickListener(Kategori activity,String email) {
        this.activity = activity;
        this.email=email;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(activity, KategoriPonsel.class);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
