/*
 * Click handler that starts the Home activity from a KategoriPrinter screen and passes the email
 * it was built with as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class HomeNavigationListener3 implements View.OnClickListener {

    final KategoriPrinter printer;
    final String email;

    HomeNavigationListener3(KategoriPrinter printer, String email) {
        this.printer = printer;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(printer, Home.class);
        intent.putExtra("Email", this.email);
        printer.startActivity(intent);
    }
}
