/*
 * On click, shows a Yes/No confirmation dialog over the Keranjang screen. Yes is handled by an
 * OrderConfirmListener and No by a CancelDialogListener2, each built with this listener.
 */
package com.alderex.myapplication;

import android.app.AlertDialog;
import android.view.View;

class PembelianClickListener implements View.OnClickListener {

    final Keranjang cart;
    final String email;

    PembelianClickListener(Keranjang cart, String email){
 this.cart = cart;
 this.email = email; }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(cart);
        builder.setTitle("Pembelian");
        builder.setMessage("Ini Saja ?");
        builder.setPositiveButton("Yes",new OrderConfirmListener(this));

        builder.setNegativeButton("No",new CancelDialogListener2(this));
        builder.show();
    }
}
