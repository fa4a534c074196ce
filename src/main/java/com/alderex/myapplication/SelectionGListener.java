/*
 * Makes Toshiba the current brand filter on KategoriFlashdisk. It enables 21 of the 22 brand
 * views, disables toshibaView, and starts a new ToshibaProductLoader8 task for the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class SelectionGListener implements View.OnClickListener {

	final KategoriFlashdisk screen;

	SelectionGListener(KategoriFlashdisk screen) {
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
		// The selected brand's view stays disabled until another filter is chosen, because each of
		// these listeners resets all 22 views.
		screen.toshibaView.setEnabled(false);
		screen.dellView.setEnabled(true);
		screen.hpView.setEnabled(true);
		screen.smartfrenView.setEnabled(true);
		
		// A new task is created on every click, since an AsyncTask can be executed only once.
		new ToshibaProductLoader8(screen).execute(new String[]{""});
	}
}
