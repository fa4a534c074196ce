/*
 * Handles the Nokia brand filter on the flashdisk screen. It enables all brand views on the
 * activity apart from nokiaView, which it disables. It then starts a new NokiaProductLoader6 bound
 * to that activity to load Nokia products.
 */
package com.alderex.myapplication;

import android.view.View;

class FlashdiskFilterListener11 implements View.OnClickListener {
    /**
     * Activity providing the brand views and passed to the loader. It is assigned once.
     */
    final KategoriFlashdisk flashdiskActivity;

    FlashdiskFilterListener11(KategoriFlashdisk activity){
        flashdiskActivity = activity;
    }
    @Override
    public void onClick(View v) {
        flashdiskActivity.allView.setEnabled(true);
        flashdiskActivity.asusView.setEnabled(true);
        flashdiskActivity.oppoView.setEnabled(true);
        flashdiskActivity.acerView.setEnabled(true);
        flashdiskActivity.huaweiView.setEnabled(true);
        flashdiskActivity.advanView.setEnabled(true);
        flashdiskActivity.lenovoView.setEnabled(true);
        flashdiskActivity.samsungView.setEnabled(true);
        flashdiskActivity.vivoView.setEnabled(true);
        flashdiskActivity.himaxView.setEnabled(true);
        flashdiskActivity.appleView.setEnabled(true);
        flashdiskActivity.brotherView.setEnabled(true);
        flashdiskActivity.canonView.setEnabled(true);
        flashdiskActivity.epsonView.setEnabled(true);
        // Only Nokia is disabled, so it reads as the active brand and cannot be tapped again.
        // Every other brand view is enabled, which releases the earlier selection.
        flashdiskActivity.nokiaView.setEnabled(false);
        flashdiskActivity.panasonicView.setEnabled(true);
        flashdiskActivity.sandiskView.setEnabled(true);
        flashdiskActivity.sharpView.setEnabled(true);
        flashdiskActivity.toshibaView.setEnabled(true);
        flashdiskActivity.dellView.setEnabled(true);
        flashdiskActivity.hpView.setEnabled(true);
        flashdiskActivity.smartfrenView.setEnabled(true);
        // A new loader for each tap, since one AsyncTask instance runs only once. The one-element
        // String array passes an empty string.
        NokiaProductLoader6 task = new NokiaProductLoader6(flashdiskActivity);
        task.execute(new String[]{""});
    }
}
