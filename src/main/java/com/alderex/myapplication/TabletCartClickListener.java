/*
 * Opens Keranjang from a KategoriTablet screen, which serves as the launching Context, and passes
 * the stored email along under the "Email" extra key.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class TabletCartClickListener implements View.OnClickListener {
    final KategoriTablet tablet;
    final String email;

    TabletCartClickListener(KategoriTablet tablet, String email) {
        this.tablet = tablet;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(tablet, Keranjang.class);
        intent.putExtra("Email",email);
        tablet.startActivity(intent);
    }
}
