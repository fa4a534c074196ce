/*
 * Makes Sharp the current brand filter on KategoriFlashdisk. It enables 21 of the 22 brand views,
 * disables sharpView, and starts a SharpProductLoader8 task for the screen. Each click creates a
 * new task.
 */
package com.alderex.myapplication;

import android.view.View;

class SelectionFListener implements View.OnClickListener {

	final KategoriFlashdisk screen;

	SelectionFListener(KategoriFlashdisk screen) {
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
		// The chosen brand's view is disabled so it cannot be tapped again; picking another brand
		// re-enables it, because each of these listeners sets all 22 views.
		screen.sharpView.setEnabled(false);
		screen.toshibaView.setEnabled(true);
		screen.dellView.setEnabled(true);
		screen.hpView.setEnabled(true);
		screen.smartfrenView.setEnabled(true);
		
		// A fresh task is needed per click, since an AsyncTask instance can be executed only once.
		new SharpProductLoader8(screen).execute(new String[]{""});
	}
}
