/*
 * Sends any click back to the Home screen, carrying the email passed in at construction.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class BatteryCategoryClickListener implements View.OnClickListener {
	final String email;
	final KategoriBaterai activity;

	BatteryCategoryClickListener(KategoriBaterai activity, String email) {
		this.activity = activity;
		this.email = email;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(activity, Home.class);
		// This is the same "Email" key the load tasks read back with getStringExtra.
		intent.putExtra("Email", email);
		activity.startActivity(intent);
	}
}
