/*
 * Makes Dell the active brand filter on KategoriFlashdisk. It enables 21 of the 22 brand views,
 * disables dellView, and then starts a new DellProductTask4 for the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class SelectionHListener implements View.OnClickListener {

	final KategoriFlashdisk screen;

	SelectionHListener(KategoriFlashdisk screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View view) {
		screen.allView.setEnabled(true);
		screen.asusView.setEnabled(true);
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
		// Only the chosen brand's view is disabled; it is re-enabled when another filter is
		// chosen, because every one of these listeners sets all 22 views.
		screen.dellView.setEnabled(false);
		screen.hpView.setEnabled(true);
		screen.smartfrenView.setEnabled(true);
		
		// A new task is made on each click, because an AsyncTask instance runs only once.
		new DellProductTask4(screen).execute(new String[]{""});
	}
}
