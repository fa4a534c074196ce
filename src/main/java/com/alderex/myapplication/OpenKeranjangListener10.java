/*
 * Click handler that opens the Keranjang screen from ProdukEpson, passing the email given at
 * construction as the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKeranjangListener10 implements View.OnClickListener {

    final ProdukEpson activity;
    final String email;

    OpenKeranjangListener10(ProdukEpson activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent1=new Intent(activity, Keranjang.class);
        intent1.putExtra("Email",email);
        activity.startActivity(intent1);
    }
}
