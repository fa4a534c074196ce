/*
 * Starts the Kategori activity from the KategoriCctv screen on click, and forwards the email given
 * at construction under the "Email" extra so the next screen receives it.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKategoriListener13 implements View.OnClickListener {
    final KategoriCctv activity;
    final String email;
    OpenKategoriListener13(KategoriCctv act, String email) {

        activity = act;
        this.email= email;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, Kategori.class);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
