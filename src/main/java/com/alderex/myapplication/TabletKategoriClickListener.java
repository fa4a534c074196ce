/*
 * Navigates from a KategoriTablet screen to Kategori, using the screen as the Context for the
 * Intent and carrying the stored email in the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class TabletKategoriClickListener implements View.OnClickListener {
    final KategoriTablet tablet;
    final String email;

    TabletKategoriClickListener(KategoriTablet tablet,String email) {
        this.tablet = tablet;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(tablet, Kategori.class);
        intent.putExtra("Email",email);
        tablet.startActivity(intent);

    }
}
