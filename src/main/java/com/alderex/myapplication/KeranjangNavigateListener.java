/*
 * Click handler on a KategoriAntigores screen that opens Keranjang and passes along the email
 * string it was constructed with as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KeranjangNavigateListener implements View.OnClickListener {

    final KategoriAntigores activity;

    final String email;

    KeranjangNavigateListener(KategoriAntigores activity, String email) {

        this.activity = activity;

        this.email = email;

    }

    @Override
    public void onClick(View view) {

        Intent keranjangIntent = new Intent(activity, Keranjang.class);

        keranjangIntent.putExtra("Email", email);

        activity.startActivity(keranjangIntent);


    }


}
