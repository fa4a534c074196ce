/*
 * Click handler on a ProdukAdvan screen that opens Kategori and passes along the email string it
 * was constructed with as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KategoriNavigateListener implements View.OnClickListener {

    final ProdukAdvan activity;

    final String email;

    KategoriNavigateListener(ProdukAdvan activity, String email) {

        this.activity = activity;

        this.email = email;

    }

    @Override
    public void onClick(View view) {

        Intent intentku = new Intent(activity, Kategori.class);

        intentku.putExtra("Email", email);

        activity.startActivity(intentku);

    }


}
