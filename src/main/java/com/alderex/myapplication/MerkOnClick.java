/*
 * On any click, opens the Merk activity from the held ProdukSony activity and passes the email
 * fixed at construction as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class MerkOnClick implements View.OnClickListener {
    final String email;
    final ProdukSony activity;

    MerkOnClick(ProdukSony activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(this.activity, Merk.class);
        intent.putExtra("Email", this.email);
        this.activity.startActivity(intent);
    }
}
