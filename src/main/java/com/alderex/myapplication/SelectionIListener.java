/*
 * Makes HP the active brand filter on KategoriFlashdisk. It enables 21 of the 22 brand views,
 * disables hpView, and starts a new HpProductTask4 for the screen.
 */
package com.alderex.myapplication;

import android.view.View;

class SelectionIListener implements View.OnClickListener {

	final KategoriFlashdisk screen;

	SelectionIListener(KategoriFlashdisk screen) {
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
		// The chosen view stays disabled until another filter is tapped, since each of these
		// listeners sets all 22 views on every click.
		screen.hpView.setEnabled(false);
		screen.smartfrenView.setEnabled(true);
		
		// A fresh task on each click is needed because an AsyncTask can be executed only once.
		new HpProductTask4(screen).execute(new String[]{""});
	}
}
