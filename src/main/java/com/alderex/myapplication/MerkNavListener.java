/*
 * Opens the Merk screen when its view is tapped in ProdukHimax, and passes the email it was built
 * with as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class MerkNavListener implements View.OnClickListener {
    final ProdukHimax activity;
    final String email;

    MerkNavListener(ProdukHimax activity, String email) {
        this.activity=activity;
        this.email = email;
    }

    public void onClick(View v)
    {
        Intent intent = new Intent(activity, Merk.class);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
