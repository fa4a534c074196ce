package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

/*
* Buat menangani apabila tombol keranjang belanja ditekan, dan akan muncul list produk yang terpilih di keranjang
*/
class CartButtonClickListener implements View.OnClickListener {
    final Kategori activity;
    final String email;

    CartButtonClickListener(Kategori activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        // Opens the cart screen and passes the email on under the same "Email" key the speaker
        // screens use.
        Intent i = new Intent(activity, Keranjang.class);
        i.putExtra("Email", email);
        activity.startActivity(i);
    }

}
