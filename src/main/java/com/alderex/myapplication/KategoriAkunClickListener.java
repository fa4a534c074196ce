/*
 * Opens the Akun screen from the Kategori activity on click, forwarding the email given at
 * construction under the "Email" extra key.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KategoriAkunClickListener implements View.OnClickListener{
    final Kategori kategori;
    final String email;
    KategoriAkunClickListener(Kategori kategori,String email){
        this.kategori = kategori;
        this.email = email;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.kategori, Akun.class);
        intent.putExtra("Email",this.email);
        this.kategori.startActivity(intent);
    }
}
