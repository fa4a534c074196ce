/*
 * Click handler that opens the Merk screen from a KategoriAntigores activity, forwarding the email
 * it was constructed with as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KategoriAntigoresClickListener3 implements View.OnClickListener {
    final KategoriAntigores activity;
    final String email;
    KategoriAntigoresClickListener3(KategoriAntigores activity, String email) {
        this.activity = activity;
        this.email = email;
    }
    @Override
    public void onClick(View v){
        Intent intent = new Intent(activity, Merk.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
