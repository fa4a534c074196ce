/*
 * Click handler that opens the Merk screen from ProdukSamsung, carrying the email given at
 * construction under the "Email" extra so the next screen receives the same value.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenMerkClickListener10 implements View.OnClickListener {
    final ProdukSamsung activity;
    final String email;

    OpenMerkClickListener10(ProdukSamsung produkSamsung, String email) {
        activity=produkSamsung;
        this.email=email;

    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(activity, Merk.class);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
