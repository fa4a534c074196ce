/*
 * Opens the Keranjang screen from KategoriTaslaptop on click. It passes along the email given at
 * construction under the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenCartListener implements View.OnClickListener {
    final String email;
    final KategoriTaslaptop activity;

    OpenCartListener(KategoriTaslaptop taslaptop, String userEmail) {
        activity = taslaptop;
        email = userEmail;
    }


    /**
     * Builds a new intent on each click, so the same email is sent every time.
     */
    @Override
    public void onClick(View view) {
        final Intent openCart = new Intent(activity, Keranjang.class);
        openCart.putExtra("Email", email);
        activity.startActivity(openCart);
    }
}
