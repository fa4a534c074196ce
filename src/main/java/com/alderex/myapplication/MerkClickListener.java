/*
 * Opens the Merk screen and passes the email given at construction as the "Email" extra. The two
 * constructors accept different activity types and store either one as a plain Activity.
 */
package com.alderex.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class MerkClickListener implements View.OnClickListener {
    final Activity activity;
    final String email;

    MerkClickListener(KategoriPrinter activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    MerkClickListener(ProdukOppo activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        intent = new Intent(this.activity, Merk.class);
        intent.putExtra("Email", this.email);
        activity.startActivity(intent);
    }
}
