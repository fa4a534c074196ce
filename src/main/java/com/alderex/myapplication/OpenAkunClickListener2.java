/*
 * Opens the Akun screen from the smartwatch screen and forwards the email given at construction as
 * the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenAkunClickListener2 implements View.OnClickListener {

    final KategoriSmartwatch screen;
    final String email;

    OpenAkunClickListener2(KategoriSmartwatch context, String userEmail) {
        screen = context; email = userEmail;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(screen,Akun.class);
        intent.putExtra("Email",email);
        screen.startActivity(intent);
    }
}
