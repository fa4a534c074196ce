/*
 * Click handler that opens the Akun screen from ProdukSamsung and passes the email given at
 * construction under the "Email" extra, with the activity as the intent's context.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenAkunClickListener10 implements View.OnClickListener {
    final ProdukSamsung activity;
    final String email;

    OpenAkunClickListener10(ProdukSamsung produkSamsung, String email) {
        activity=produkSamsung;
        this.email=email;

    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(activity, Akun.class);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
