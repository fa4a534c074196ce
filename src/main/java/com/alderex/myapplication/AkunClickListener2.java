/*
 * Starts the Akun activity from the Keranjang screen when the bound view is clicked, passing the
 * stored email as the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class AkunClickListener2 implements View.OnClickListener {
    final Keranjang cart;
    final String email;
    AkunClickListener2(Keranjang cart, String email){
 this.cart = cart;
 this.email = email; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(cart, Akun.class);
        intent.putExtra("Email",email);
        cart.startActivity(intent);
    }
}
