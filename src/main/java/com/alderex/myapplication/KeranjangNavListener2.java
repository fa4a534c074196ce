/*
 * Opens the Keranjang activity from the ProdukHuawei activity. It forwards the email given at
 * construction under the "Email" extra, and each tap starts a new launch.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KeranjangNavListener2 implements View.OnClickListener {
    final ProdukHuawei activity;
    final String email;

    KeranjangNavListener2(ProdukHuawei activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View target) {
        Intent intent = new Intent(this.activity, Keranjang.class);
        intent.putExtra("Email", this.email);
        this.activity.startActivity(intent);
    }
}
