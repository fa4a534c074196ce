/*
 * Click handler that starts Home from the KategoriEarphone context and passes along the email it
 * was built with, under the "Email" extra, so the next activity receives the same value.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class EarphoneHomeClickListener implements View.OnClickListener {

    final KategoriEarphone earphone;
    final String email;

    EarphoneHomeClickListener(KategoriEarphone earphone, String email) {
        this.earphone = earphone;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(earphone, Home.class);
        i.putExtra("Email", email);
        earphone.startActivity(i);
    }
}
