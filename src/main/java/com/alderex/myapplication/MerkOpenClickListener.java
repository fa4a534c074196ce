/*
 * Click handler that starts the Merk screen from KategoriBaterai and passes on the email it was
 * given as the Email extra, which may be null.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class MerkOpenClickListener implements View.OnClickListener {

    final KategoriBaterai baterai;
    final String email;

    MerkOpenClickListener(KategoriBaterai baterai, String email) {
        this.baterai = baterai;
        this.email = email;
    }

    public void onClick(View v) {
        Intent i = new Intent(baterai, Merk.class);
        i.putExtra("Email", email);
        baterai.startActivity(i);
    }
}
