/*
 * Click handler that opens the Keranjang screen from ProdukSamsung, carrying the email given at
 * construction under the "Email" extra so the next screen receives the same value.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKeranjangClickListener9 implements View.OnClickListener {
    final ProdukSamsung activity;
    final String email;

    OpenKeranjangClickListener9(ProdukSamsung produkSamsung, String email) {
        activity=produkSamsung;
        this.email=email;

    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(activity, Keranjang.class);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
