/*
 * Click handler that enables every category text view on the activity except the cooler one, which
 * it disables, and then starts a background load of cooler products. The activity passed in owns
 * all of these views, so the listener keeps only that reference and reads the views' fields on
 * each click.
 */
package com.alderex.myapplication;

import android.view.View;

class EnableButtonsClickListener3 implements View.OnClickListener {
    final ProdukSmartfren activity;

    EnableButtonsClickListener3(ProdukSmartfren activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every view in this block is set to enabled except the cooler one, which is the category
        // whose load starts after the block, so that view cannot be tapped again while its list
        // loads.
        activity.allText.setEnabled(true);
        activity.antigoresText.setEnabled(true);
        activity.casingText.setEnabled(true);
        activity.chargerText.setEnabled(true);
        activity.coolerText.setEnabled(false);
        activity.earphoneText.setEnabled(true);
        activity.flashdiskText.setEnabled(true);
        activity.headsetText.setEnabled(true);
        activity.komputerText.setEnabled(true);
        activity.laptopText.setEnabled(true);
        activity.microsdText.setEnabled(true);
        activity.modemText.setEnabled(true);
        activity.monitorText.setEnabled(true);
        activity.mousekeyboardText.setEnabled(true);
        activity.mousepadText.setEnabled(true);
        activity.ponselText.setEnabled(true);
        activity.powerbankText.setEnabled(true);
        activity.printerText.setEnabled(true);
        activity.proyektorText.setEnabled(true);
        activity.smartphoneText.setEnabled(true);
        activity.speakerText.setEnabled(true);
        activity.tabletText.setEnabled(true);
        activity.taslaptopText.setEnabled(true);
        activity.tintaText.setEnabled(true);

        (new CoolerLoadTask4(activity)).execute(new String[]{""});
    }
}
