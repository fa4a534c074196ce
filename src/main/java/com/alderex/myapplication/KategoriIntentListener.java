/*
 * Starts the Kategori activity from the ProdukSmartfren screen when its view is clicked, passing
 * the email given at construction as the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KategoriIntentListener implements View.OnClickListener
{
    final ProdukSmartfren produk;
    final String email;

    KategoriIntentListener(ProdukSmartfren produk, String email) {
        this.produk=produk;
        this.email=email;
    }

    @Override
    public void onClick(View view)
    {
        Intent i=new Intent(produk, Kategori.class);
        i.putExtra("Email",email);
        produk.startActivity(i);
    }
}
