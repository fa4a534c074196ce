/*
 * Starts the Kategori activity from the Keranjang screen when the bound view is clicked, passing
 * the stored email as the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KategoriClickListener4 implements View.OnClickListener {
    final Keranjang cart;
    final String email;
    KategoriClickListener4(Keranjang cart, String email){
 this.cart = cart;
 this.email = email; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(cart, Kategori.class);
        intent.putExtra("Email",email);
        cart.startActivity(intent);
    }
}
