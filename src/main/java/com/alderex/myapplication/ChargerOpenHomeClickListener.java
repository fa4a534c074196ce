/*
 * Starts Home from the KategoriCharger screen when the bound view is clicked, passing the email
 * given to the constructor along as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ChargerOpenHomeClickListener implements View.OnClickListener {

    final KategoriCharger charger;
    final String email;
    ChargerOpenHomeClickListener(KategoriCharger charger, String email)
    {
        this.charger=charger;
        this.email=email;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(charger, Home.class);
        intent.putExtra("Email", email);
        charger.startActivity(intent);
    }
}
