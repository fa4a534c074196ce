/*
 * Returns to the Home screen from either of two category screens, passing the user's email along
 * as the "Email" extra.
 */
package com.alderex.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class HomeClickListener implements View.OnClickListener {
	
	final Activity activity;
	final String email;
	
	/**
	 * Only these two activity types are accepted, and each is stored as a plain Activity for use
	 * in onClick.
	 */
	HomeClickListener(KategoriAntigores activity,String email) {
		this.activity = activity;
		this.email = email;
	}

	HomeClickListener(KategoriTongsis tongsis, String email) {
		this.activity = tongsis;
		this.email = email;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, Home.class);	
		i.putExtra("Email", email);
	    activity.startActivity(i);
	}
}
