/*
 * Click handler on a ProdukAdvan screen that opens Home and passes along the email string it was
 * built with as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class HomeNavigateListener implements View.OnClickListener {

    final ProdukAdvan activity;

    final String email;

    HomeNavigateListener(ProdukAdvan activity, String email) {

        this.activity = activity;

        this.email = email;

    }

    @Override
    public void onClick(View view) {

        Intent intentku = new Intent(activity, Home.class);

        intentku.putExtra("Email", email);

        activity.startActivity(intentku);

    }


}
