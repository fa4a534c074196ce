/*
 * Opens the Akun screen from KategoriAntigores when clicked, carrying the email supplied at
 * construction as the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenAkunFromAntigoresClickListener implements View.OnClickListener{

    final String email;
    final KategoriAntigores activity;

    OpenAkunFromAntigoresClickListener(KategoriAntigores activity, String email){
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View view){
        Intent intent = new Intent(activity, Akun.class);
        // Akun receives the same value, including null.
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
