/*
 * Starts the Akun activity when the view is clicked, passing the email given at construction as
 * the "Email" extra, the same key LoadProductsTask6 reads from its activity's intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenAkunListener15 implements View.OnClickListener {
    final KategoriCctv activity;
    final String email;
    OpenAkunListener15(KategoriCctv act, String email) {

        activity = act;
        this.email= email;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, Akun.class);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
