/*
 * Starts the Home activity from the Keranjang screen when the bound view is clicked, passing the
 * stored email as the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class HomeClickListener2 implements View.OnClickListener {
    final Keranjang cart;
    final String email;
    HomeClickListener2(Keranjang cart, String email){
 this.cart = cart;
 this.email = email; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(cart, Home.class);
        intent.putExtra("Email",email);
        cart.startActivity(intent);
    }
}
