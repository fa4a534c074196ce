/*
 * On click, opens Keranjang from KategoriPowerbank and passes the constructor's email as the
 * "Email" extra, the same key the load tasks read back.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKeranjangListener5 implements View.OnClickListener {
    final KategoriPowerbank activity;
    final String email;

    OpenKeranjangListener5(KategoriPowerbank activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Keranjang.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
