/*
 * On any click, starts the Akun activity from the held ProdukSony activity and passes the stored
 * email, which may be null, as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class AkunOnClick implements View.OnClickListener {
    final String email;
    final ProdukSony activity;

    AkunOnClick(ProdukSony activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(this.activity, Akun.class);
        intent.putExtra("Email", this.email);
        this.activity.startActivity(intent);
    }
}
