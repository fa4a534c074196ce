/*
 * Starts the Akun screen from KategoriSmartphone when the attached view is tapped, passing on the
 * email given at construction under the Email key.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenAkunListener6 implements View.OnClickListener {
    final KategoriSmartphone smartphone;
    final String email;
    OpenAkunListener6(KategoriSmartphone smartphone, String email) { this.smartphone = smartphone; this.email=email; }
    @Override
    public void onClick(View v) {
        Intent akunIntent = new Intent(smartphone, Akun.class);
        akunIntent.putExtra("Email",email);
        smartphone.startActivity(akunIntent);
    }
}
