/*
 * Click handler that opens the Akun screen from ProdukEpson, passing the email given at
 * construction as the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenAkunListener9 implements View.OnClickListener {

    final ProdukEpson activity;
    final String email;

    OpenAkunListener9(ProdukEpson activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent=new Intent(activity, Akun.class);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
