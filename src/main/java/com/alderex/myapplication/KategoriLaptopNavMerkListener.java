/*
 * Opens the Merk screen from the laptop category screen on click, passing the email this listener
 * was built with as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class KategoriLaptopNavMerkListener implements View.OnClickListener {

	final KategoriLaptop activity;
	final String email;
	
	KategoriLaptopNavMerkListener(KategoriLaptop activity,String email){
		this.activity = activity;
		this.email = email;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity,Merk.class);
		intent.putExtra("Email", email);
		activity.startActivity(intent);
	}

}
