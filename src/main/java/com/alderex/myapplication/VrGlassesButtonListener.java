/*
 * Opens KategoriVrglasses from the Kategori screen when clicked, passing the email given at
 * construction as the "Email" extra; a new intent is built on every click.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class VrGlassesButtonListener implements View.OnClickListener {
    final Kategori activity;
    final String email;
    VrGlassesButtonListener(Kategori activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent vrglassesIntent = new Intent(activity, KategoriVrglasses.class);
        vrglassesIntent.putExtra("Email", email);
        activity.startActivity(vrglassesIntent);
    }
}
