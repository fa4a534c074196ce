/*
 * Starts the Keranjang activity on click, with the email given at construction attached as the
 * "Email" extra, the key the screens in these files use to pass it.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKeranjangListener16 implements View.OnClickListener {
    final KategoriCctv activity;
    final String email;
    OpenKeranjangListener16(KategoriCctv act, String email) {

        activity = act;
        this.email= email;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, Keranjang.class);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
