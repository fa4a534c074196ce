/*
 * Opens the Kategori activity from the ProdukHuawei activity. It passes along the email given at
 * construction as the "Email" extra, and each tap starts a new launch.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KategoriNavListener3 implements View.OnClickListener {
    final ProdukHuawei activity;
    final String email;

    KategoriNavListener3(ProdukHuawei activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View target) {
        Intent intent = new Intent(this.activity, Kategori.class);
        intent.putExtra("Email", this.email);
        this.activity.startActivity(intent);
    }
}
