/*
 * Click handler that opens Akun from a KategoriBaterai screen. It forwards the stored email under
 * the "Email" extra and uses that screen both as the intent's context and to start it.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenAkunFromKategoriClickListener implements View.OnClickListener {
    final KategoriBaterai kategori;
    final String email;

    OpenAkunFromKategoriClickListener(KategoriBaterai kategoriBaterai, String email) {
        kategori=kategoriBaterai;
        this.email=email;

    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(kategori, Akun.class);
        intent.putExtra("Email",email);
        kategori.startActivity(intent);
    }
}
