/*
 * Makes Asus the active brand filter on KategoriFlashdisk. It enables 21 of the 22 brand views,
 * disables asusView, and starts a new AsusProductLoadTask3 for the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class SelectionPListener implements View.OnClickListener {

	final KategoriFlashdisk screen;

	SelectionPListener(KategoriFlashdisk screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View view) {
		screen.allView.setEnabled(true);
		// The chosen view stays disabled until another filter is tapped, since each of these
		// listeners sets all 22 views on every click.
		screen.asusView.setEnabled(false);
		screen.oppoView.setEnabled(true);
		screen.acerView.setEnabled(true);
		screen.huaweiView.setEnabled(true);
		screen.advanView.setEnabled(true);
		screen.lenovoView.setEnabled(true);
		screen.samsungView.setEnabled(true);
		screen.vivoView.setEnabled(true);
		screen.himaxView.setEnabled(true);
		screen.appleView.setEnabled(true);
		screen.brotherView.setEnabled(true);
		screen.canonView.setEnabled(true);
		screen.epsonView.setEnabled(true);
		screen.nokiaView.setEnabled(true);
		screen.panasonicView.setEnabled(true);
		screen.sandiskView.setEnabled(true);
		screen.sharpView.setEnabled(true);
		screen.toshibaView.setEnabled(true);
		screen.dellView.setEnabled(true);
		screen.hpView.setEnabled(true);
		screen.smartfrenView.setEnabled(true);
		
		// A new task is created per click, since an AsyncTask instance can be executed only once.
		new AsusProductLoadTask3(screen).execute(new String[]{""});
	}
}
