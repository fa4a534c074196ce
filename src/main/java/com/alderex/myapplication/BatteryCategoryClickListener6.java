/*
 * On a tap, disables sonyBrandView and enables the other four brand views of the KategoriBaterai
 * screen, then starts a new BatteryProductLoader2 for that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class BatteryCategoryClickListener6 implements View.OnClickListener {
    final KategoriBaterai batteryCategory;
    BatteryCategoryClickListener6(KategoriBaterai kategoriBaterai) {
        batteryCategory = kategoriBaterai;
    }

    @Override
    public void onClick(View v) {
        batteryCategory.allBrandView.setEnabled(true);
        batteryCategory.samsungBrandView.setEnabled(true);
        batteryCategory.nokiaBrandView.setEnabled(true);
        batteryCategory.sonyBrandView.setEnabled(false);
        batteryCategory.lgBrandView.setEnabled(true);

        // A fresh loader is built for each tap, since an AsyncTask instance can execute only once.
        BatteryProductLoader2 loader = new BatteryProductLoader2(batteryCategory);
        loader.execute("");
    }
}
