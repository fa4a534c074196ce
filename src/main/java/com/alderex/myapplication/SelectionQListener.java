/*
 * Makes Oppo the active brand filter on KategoriFlashdisk. It enables 21 of the 22 brand views,
 * disables oppoView, and starts a new OppoProductLoader6 task for the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class SelectionQListener implements View.OnClickListener {

	final KategoriFlashdisk screen;

	SelectionQListener(KategoriFlashdisk screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View view) {
		screen.allView.setEnabled(true);
		screen.asusView.setEnabled(true);
		// The selected view stays disabled until another filter is chosen, because each of these
		// listeners resets all 22 views.
		screen.oppoView.setEnabled(false);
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
		
		// A new task is built on each click, because an AsyncTask can be executed only once.
		new OppoProductLoader6(screen).execute(new String[]{""});
	}
}
