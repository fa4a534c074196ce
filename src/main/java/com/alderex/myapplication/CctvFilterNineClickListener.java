/*
 * Switches the shared KategoriCctv's brand filters so that only canonFilter is disabled and the 22
 * others are enabled. It then starts a CanonProductTask2 bound to the same activity.
 */
package com.alderex.myapplication;

import android.view.View;

class CctvFilterNineClickListener implements View.OnClickListener {

    final KategoriCctv cctv;
    CctvFilterNineClickListener(KategoriCctv cctv) {
        this.cctv = cctv;
    }

    @Override
    public void onClick(View v) {

        cctv.allFilter.setEnabled(true);
        cctv.asusFilter.setEnabled(true);
        cctv.oppoFilter.setEnabled(true);
        cctv.acerFilter.setEnabled(true);
        cctv.huaweiFilter.setEnabled(true);
        cctv.advanFilter.setEnabled(true);
        cctv.lenovoFilter.setEnabled(true);
        cctv.samsungFilter.setEnabled(true);
        cctv.vivoFilter.setEnabled(true);
        cctv.himaxFilter.setEnabled(true);
        cctv.appleFilter.setEnabled(true);
        cctv.brotherFilter.setEnabled(true);
        // Disabled so that it takes no further taps while the other filters stay available.
        cctv.canonFilter.setEnabled(false);
        cctv.epsonFilter.setEnabled(true);
        cctv.nokiaFilter.setEnabled(true);
        cctv.panasonicFilter.setEnabled(true);
        cctv.sandiskFilter.setEnabled(true);
        cctv.sharpFilter.setEnabled(true);
        cctv.toshibaFilter.setEnabled(true);
        cctv.dellFilter.setEnabled(true);
        cctv.hpFilter.setEnabled(true);
        cctv.smartfrenFilter.setEnabled(true);
        cctv.lgFilter.setEnabled(true);
        // Each click constructs its own task instance, so no task object is reused between clicks.
        new CanonProductTask2(cctv).execute(new String[]{""});

    }
}
