/*
 * Launches the Merk activity from the host activity on a tap. It hands over the email given at
 * construction as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class MerkClickListener3 implements View.OnClickListener {
    final ProdukLenovo activity;
    final String email;

    MerkClickListener3(ProdukLenovo activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Merk.class);
        intent.putExtra("Email", this.email);
        activity.startActivity(intent);
    }
}
