/*
 * Opens the Kategori screen from a KategoriCasing activity when clicked. It forwards the email the
 * listener was built with as the "Email" extra, so the next screen keeps the same account.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KategoriOpenListener implements View.OnClickListener {
    final KategoriCasing activity;
    final String email;
    KategoriOpenListener(KategoriCasing activity, String email){
        this.activity=activity;
        this.email=email;
    }
    public void onClick(View v){
        Intent intent=new Intent(this.activity,Kategori.class);
        intent.putExtra("Email",email);
        this.activity.startActivity(intent);
    }
}
