/*
 * Starts the Home activity from ProdukApple and passes on the constructor's email under the
 * "Email" extra. A null email is put as a null extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class AppleHomeButtonListener implements View.OnClickListener {
    final ProdukApple activity;
    final String email;

    AppleHomeButtonListener(ProdukApple activity, String email)
    {
        this.activity = activity;
        this.email=email;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.activity, Home.class);
        i.putExtra("Email", this.email);
        this.activity.startActivity(i);
    }
}
