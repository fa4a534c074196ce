/*
 * Opens Merk from a KategoriTablet screen, which is the Intent's Context, and passes the held
 * email under the "Email" extra key.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class TabletMerekClickListener implements View.OnClickListener {
    final KategoriTablet tablet;
    final String email;

    TabletMerekClickListener(KategoriTablet tablet, String email) {
        this.tablet = tablet;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(tablet, Merk.class);
        intent.putExtra("Email",email);
        tablet.startActivity(intent);

    }
}
