package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

/**
 * Opens Akun and passes the email as the "Email" extra, the same key ProdukLoadTask reads.
 */
class AkunNavListener2 implements View.OnClickListener {
    final ProdukHuawei activity;
    final String email;

    AkunNavListener2(ProdukHuawei produkwidgetHuawei, String str) {
        this.activity = produkwidgetHuawei;
        this.email = str;
    }

    @Override
    public void onClick(View target) {
        Intent intent = new Intent(this.activity, Akun.class);
        intent.putExtra("Email", this.email);
        this.activity.startActivity(intent);
    }
}
