/*
 * Handles a tap on the Asus filter label of the laptop category screen. It enables every other
 * label among the 23, disables the Asus one as the current choice, and starts an AsusProductLoader
 * on the activity.
 */
package com.alderex.myapplication;

import android.view.View;

class KategoriLaptopFilterAsusListener implements View.OnClickListener {

	final KategoriLaptop activity;
	
	KategoriLaptopFilterAsusListener(KategoriLaptop activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.allLabel.setEnabled(true);
        // Only the chosen label is disabled, which both marks it and stops repeated taps on it
        // from starting another load.
        activity.asusLabel.setEnabled(false);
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
		// A new loader object is created for each tap.
		new AsusProductLoader(activity).execute(new String[]{""});
	}

}
