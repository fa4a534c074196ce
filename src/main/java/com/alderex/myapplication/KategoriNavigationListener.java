/*
 * Click handler that returns from a KategoriPrinter screen to Kategori and passes the email it was
 * given at construction as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KategoriNavigationListener implements View.OnClickListener {

    final KategoriPrinter printer;
    final String email;

    KategoriNavigationListener(KategoriPrinter printer, String email) {
        this.printer = printer;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(printer, Kategori.class);
        intent.putExtra("Email", this.email);
        printer.startActivity(intent);
    }
}
