/*
 * Starts the UbahPassword activity from the PeyimpananInformasi screen when clicked. It passes the
 * email supplied at construction as the "Email" extra of the new intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class UbahPasswordClickListener
        implements android.view.View.OnClickListener
{

    final String email;
    final PeyimpananInformasi informasi;

    public void onClick(View view) {
        Intent intent = new Intent(informasi, UbahPassword.class);
        intent.putExtra("Email", email);
        informasi.startActivity(intent);
    }

    UbahPasswordClickListener(PeyimpananInformasi informasi, String email) {
        super();
        this.informasi = informasi;
        this.email = email;
    }
}
