/*
 * Starts the Merk screen from ProdukSharp on click and forwards the email supplied at construction
 * under the Email extra, so that screen gets the same value.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ProdukSharpBrandListener implements View.OnClickListener {
    final ProdukSharp activity;
    final String email;

    ProdukSharpBrandListener(ProdukSharp activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Merk.class);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
