/*
 * Starts the Akun activity from the KategoriFlashdisk screen when clicked, passing the email given
 * at construction as the "Email" extra; the clicked view is not read.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenAkunListener17 implements View.OnClickListener {

	final KategoriFlashdisk screen;
	final String email;
	
    OpenAkunListener17(KategoriFlashdisk screen,String email) {
        this.screen = screen;
        this.email=email;
    }

	@Override
	public void onClick(View v) {
		Intent i = new Intent(screen, Akun.class);
        // Setting all data to intent
        i.putExtra("Email", email);
        screen.startActivity(i);
	}
}
