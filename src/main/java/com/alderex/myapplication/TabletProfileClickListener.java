/*
 * Opens Akun from a KategoriTablet screen, using it as the launching Context and passing the
 * stored email as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class TabletProfileClickListener implements View.OnClickListener {
    final KategoriTablet tablet;
    final String email;

    TabletProfileClickListener(KategoriTablet tablet, String email) {
        this.tablet = tablet;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(tablet, Akun.class);
        intent.putExtra("Email",email);
        tablet.startActivity(intent);
    }
}
