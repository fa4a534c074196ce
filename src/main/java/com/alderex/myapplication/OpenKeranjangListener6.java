/*
 * Starts the Keranjang screen from KategoriSmartphone when the attached view is tapped, passing on
 * the email given at construction under the Email key.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKeranjangListener6 implements  View.OnClickListener {
    final KategoriSmartphone smartphone;
    final String email;
    OpenKeranjangListener6(KategoriSmartphone smartphone, String email) { this.smartphone = smartphone; this.email=email; }
    @Override
    public void onClick(View v) {
        Intent keranjangIntent = new Intent(smartphone, Keranjang.class);
        keranjangIntent.putExtra("Email",email);
        smartphone.startActivity(keranjangIntent);
    }
}
