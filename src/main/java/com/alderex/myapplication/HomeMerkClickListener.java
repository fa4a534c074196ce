/*
 * Opens the Merk activity from Home on click, forwarding the email given at construction as the
 * Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

 class HomeMerkClickListener implements View.OnClickListener {
    final Home home;
    final String email;

    HomeMerkClickListener(Home home, String email) {
        this.home = home;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent nextIntent = new Intent(home, Merk.class);
        nextIntent.putExtra("Email", email);
        home.startActivity(nextIntent);

    }
}
