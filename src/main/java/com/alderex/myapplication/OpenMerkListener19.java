/*
 * Starts the Merk activity from the KategoriFlashdisk screen on click, passing the email given at
 * construction as the "Email" extra; the clicked view is not read.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenMerkListener19 implements View.OnClickListener {

	final KategoriFlashdisk screen;
	final String email;
	
    OpenMerkListener19(KategoriFlashdisk screen,String email) {
        this.screen = screen;
        this.email=email;
    }

	@Override
	public void onClick(View v) {
		Intent i = new Intent(screen, Merk.class);
        // Setting all data to intent
        i.putExtra("Email", email);
        screen.startActivity(i);
	}
}
