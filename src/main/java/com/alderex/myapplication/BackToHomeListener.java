/*
 * Click handler that opens the Home activity from the cooler screen and passes on the email it was
 * given under the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class BackToHomeListener implements View.OnClickListener {
    private final KategoriCooler cooler;
    private final String email;

    BackToHomeListener(KategoriCooler cooler, String email) {
        this.cooler = cooler;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.cooler, Home.class);
        intent.putExtra("Email", this.email);
        this.cooler.startActivity(intent);
    }
}
