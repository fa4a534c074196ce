/*
 * On click, starts the Kategori activity from Home, passing on the email given at construction as
 * the "Email" extra of the new intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKategoriFromHomeListener implements View.OnClickListener {
    final Home home;
    final String email;

    OpenKategoriFromHomeListener(final Home home, final String email) {
        this.home = home;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        final Intent pageIntent = new Intent(home, Kategori.class);
        pageIntent.putExtra("Email", email);
        home.startActivity(pageIntent);
    }
}
