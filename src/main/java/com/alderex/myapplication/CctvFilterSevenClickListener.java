/*
 * In one click, enables 22 brand filters on the shared KategoriCctv and disables only appleFilter.
 * It then starts a CctvTaskSeven on the same activity.
 */
package com.alderex.myapplication;

import android.view.View;

class CctvFilterSevenClickListener implements View.OnClickListener {

    final KategoriCctv cctv;

    CctvFilterSevenClickListener(KategoriCctv cctv) {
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
        // Left off so that a second tap on it does nothing until another filter listener
        // re-enables it.
        cctv.appleFilter.setEnabled(false);
        cctv.brotherFilter.setEnabled(true);
        cctv.canonFilter.setEnabled(true);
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
        // A fresh task is built for each click, and the filter states are already set when it
        // starts.
        new CctvTaskSeven(cctv).execute(new String[]{""});
    }
}
