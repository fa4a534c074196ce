/*
 * Opens the Akun screen and passes along the email given at construction under the Email key.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class AkunOpenListener implements View.OnClickListener {
    AkunOpenListener(KategoriMousekeyboard activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    final KategoriMousekeyboard activity;
    final String email;

    @Override
    public void onClick(View view) {
        Intent intent=new Intent(activity, Akun.class);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
