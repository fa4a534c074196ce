/*
 * Makes Smartfren the active brand filter on KategoriFlashdisk. It enables 21 of the 22 brand
 * views, disables smartfrenView, and starts a new SmartfrenProductLoader7 task for the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class SelectionJListener implements View.OnClickListener {

	final KategoriFlashdisk screen;

	SelectionJListener(KategoriFlashdisk screen) {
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
		screen.dellView.setEnabled(true);
		screen.hpView.setEnabled(true);
		// The selected view stays disabled until another filter is chosen, because each of these
		// listeners resets all 22 views.
		screen.smartfrenView.setEnabled(false);
		
		// Each click builds a new task, since an AsyncTask instance can only be executed once.
		new SmartfrenProductLoader7(screen).execute(new String[]{""});
	}
}
