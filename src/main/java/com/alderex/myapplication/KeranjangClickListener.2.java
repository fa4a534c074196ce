package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KeranjangClickListener implements View.OnClickListener{
    final ProdukOppo activity;
    final String email;
    KeranjangClickListener(ProdukOppo activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    /**
     * Opens Keranjang. The email travels under the "Email" key, which Keranjang must read by that
     * exact name.
     */
    public void onClick(View v) {
        Intent intent = new Intent(activity, Keranjang.class);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
