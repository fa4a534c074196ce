/*
 * Click handler that opens the Merk screen from ProdukEpson, passing the email given at
 * construction as the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenMerkListener11 implements View.OnClickListener {

    final ProdukEpson activity;
    final String email;

    OpenMerkListener11(ProdukEpson activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent2=new Intent(activity,Merk.class);
        intent2.putExtra("Email",email);
        activity.startActivity(intent2);
    }
}
