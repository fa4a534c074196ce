/*
 * Starts the Merk activity from the Keranjang screen when the bound view is clicked, passing the
 * stored email as the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class MerkClickListener2 implements View.OnClickListener {

    final Keranjang cart;
    final String email;

    MerkClickListener2(Keranjang cart, String email){
 this.cart = cart;
 this.email = email; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(cart, Merk.class);
        intent.putExtra("Email",email);
        cart.startActivity(intent);
    }
}
