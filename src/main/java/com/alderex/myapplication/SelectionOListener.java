/*
 * Switches KategoriFlashdisk back to the unfiltered list. It disables allView, enables the other
 * 21 brand views, and runs ProductLoaderAll, which lists every enabled flash-disk product.
 */
package com.alderex.myapplication;

import android.view.View;

class SelectionOListener implements View.OnClickListener {

	final KategoriFlashdisk screen;

	SelectionOListener(KategoriFlashdisk screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View view) {
		// allView counts as the selected filter, so it is the one view left disabled until a brand
		// is picked.
		screen.allView.setEnabled(false);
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
		screen.smartfrenView.setEnabled(true);
		// The String[] argument matches the cast in ProductLoaderAll.doInBackground; its values
		// are ignored, and a new task is needed each time because an AsyncTask runs only once.
		new ProductLoaderAll(screen).execute(new String[]{""});
	}
}
