/*
 * Handles a tap on the "all" label of the laptop category screen. It disables that label to mark
 * it as the active filter, enables the 22 brand labels, and starts an AllLaptopLoader on the
 * activity.
 */
package com.alderex.myapplication;

import android.view.View;

class KategoriLaptopFilterAllListener implements View.OnClickListener {

	final KategoriLaptop activity;
	
	KategoriLaptopFilterAllListener(KategoriLaptop activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// Disabled means selected here, and a disabled label ignores taps, so tapping the same
		// filter twice does not reload it.
		activity.allLabel.setEnabled(false);
        activity.asusLabel.setEnabled(true);
        activity.oppoLabel.setEnabled(true);
        activity.acerLabel.setEnabled(true);
        activity.huaweiLabel.setEnabled(true);
        activity.advanLabel.setEnabled(true);
        activity.lenovoLabel.setEnabled(true);
        activity.samsungLabel.setEnabled(true);
        activity.vivoLabel.setEnabled(true);
        activity.himaxLabel.setEnabled(true);
        activity.appleLabel.setEnabled(true);
        activity.brotherLabel.setEnabled(true);
        activity.canonLabel.setEnabled(true);
        activity.epsonLabel.setEnabled(true);
        activity.nokiaLabel.setEnabled(true);
        activity.panasonicLabel.setEnabled(true);
        activity.sandiskLabel.setEnabled(true);
        activity.sharpLabel.setEnabled(true);
        activity.toshibaLabel.setEnabled(true);
        activity.dellLabel.setEnabled(true);
        activity.hpLabel.setEnabled(true);
        activity.smartfrenLabel.setEnabled(true);
        activity.sonyLabel.setEnabled(true);
		// A new loader object is built on every tap.
		new AllLaptopLoader(activity).execute(new String[]{""});
	}

}
