/*
 * Makes Acer the active brand filter on KategoriFlashdisk. It enables 21 of the 22 brand views,
 * disables acerView, and runs ProductLoaderAcer, which lists enabled ACER flash-disk products.
 */
package com.alderex.myapplication;

import android.view.View;

class SelectionRListener implements View.OnClickListener {

	final KategoriFlashdisk screen;

	SelectionRListener(KategoriFlashdisk screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View view) {
		screen.allView.setEnabled(true);
		screen.asusView.setEnabled(true);
		screen.oppoView.setEnabled(true);
		// The chosen view stays disabled until another filter is tapped, since each of these
		// listeners sets all 22 views.
		screen.acerView.setEnabled(false);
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
		
		// The String[] argument satisfies the cast in ProductLoaderAcer.doInBackground, and its
		// values are ignored; a new task is needed because an AsyncTask runs only once.
		new ProductLoaderAcer(screen).execute(new String[]{""});
	}
}
