/*
 * Opens the Merk screen from ProdukApple and passes the stored email along under the "Email" extra
 * key that ProdukApple's load tasks also read.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenMerkClickListener7 implements View.OnClickListener {
    final ProdukApple activity;
    final String email;
    OpenMerkClickListener7(ProdukApple activity, String email) {
        this.activity = activity;
        this.email = email;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Merk.class);
        intent.putExtra("Email", email);

        activity.startActivity(intent);
    }
}
