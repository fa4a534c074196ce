/*
 * Opens the Akun screen from Home on a tap, forwarding the email stored at construction as the
 * Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class HomeAkunNavClickListener implements View.OnClickListener {
    final Home home;
    final String email;

    HomeAkunNavClickListener(Home home, String email) {
        this.home = home;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(home,Akun.class);
        intent.putExtra("Email",email);
        home.startActivity(intent);
    }
}
