/*
 * Handles a tap on the Advan brand filter of the flashdisk screen. It turns every brand view on
 * the activity back on except advanView, which it turns off. It then launches a new
 * ProductLoaderAdvan on the same activity to load the matching products.
 */
package com.alderex.myapplication;

import android.view.View;

class FlashdiskFilterListener02 implements View.OnClickListener {
    /**
     * Set once in the constructor. This activity owns the brand views and is passed to the loader.
     */
    final KategoriFlashdisk flashdiskActivity;

    FlashdiskFilterListener02(KategoriFlashdisk activity){
        flashdiskActivity = activity;
    }
    @Override
    public void onClick(View v) {
        flashdiskActivity.allView.setEnabled(true);
        flashdiskActivity.asusView.setEnabled(true);
        flashdiskActivity.oppoView.setEnabled(true);
        flashdiskActivity.acerView.setEnabled(true);
        flashdiskActivity.huaweiView.setEnabled(true);
        // Turning off only the tapped brand marks it as the active filter and blocks a repeat tap.
        // Every other brand, including the previous one, becomes tappable again.
        flashdiskActivity.advanView.setEnabled(false);
        flashdiskActivity.lenovoView.setEnabled(true);
        flashdiskActivity.samsungView.setEnabled(true);
        flashdiskActivity.vivoView.setEnabled(true);
        flashdiskActivity.himaxView.setEnabled(true);
        flashdiskActivity.appleView.setEnabled(true);
        flashdiskActivity.brotherView.setEnabled(true);
        flashdiskActivity.canonView.setEnabled(true);
        flashdiskActivity.epsonView.setEnabled(true);
        flashdiskActivity.nokiaView.setEnabled(true);
        flashdiskActivity.panasonicView.setEnabled(true);
        flashdiskActivity.sandiskView.setEnabled(true);
        flashdiskActivity.sharpView.setEnabled(true);
        flashdiskActivity.toshibaView.setEnabled(true);
        flashdiskActivity.dellView.setEnabled(true);
        flashdiskActivity.hpView.setEnabled(true);
        flashdiskActivity.smartfrenView.setEnabled(true);
        // A new loader is needed per click since an AsyncTask runs at most once. The explicit
        // String array is the same as passing "" as a vararg.
        ProductLoaderAdvan task = new ProductLoaderAdvan(flashdiskActivity);
        task.execute(new String[]{""});
    }
}
