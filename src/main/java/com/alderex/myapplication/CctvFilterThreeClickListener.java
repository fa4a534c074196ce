/*
 * When the view is clicked, turns on every brand filter of the shared KategoriCctv except
 * lenovoFilter, which is turned off. It then starts a LoadLenovoProductsTask5 with that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class CctvFilterThreeClickListener implements View.OnClickListener {

    final KategoriCctv cctv;

    CctvFilterThreeClickListener(KategoriCctv cctv){
        this.cctv=cctv;
    }

    @Override
    public void onClick(View v) {

        cctv.allFilter.setEnabled(true);
        cctv.asusFilter.setEnabled(true);
        cctv.oppoFilter.setEnabled(true);
        cctv.acerFilter.setEnabled(true);
        cctv.huaweiFilter.setEnabled(true);
        cctv.advanFilter.setEnabled(true);
        // A disabled view receives no clicks, so this filter is inert until another listener
        // re-enables it.
        cctv.lenovoFilter.setEnabled(false);
        cctv.samsungFilter.setEnabled(true);
        cctv.vivoFilter.setEnabled(true);
        cctv.himaxFilter.setEnabled(true);
        cctv.appleFilter.setEnabled(true);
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
        // Runs after the filter states are set; each click creates a new task instance for the
        // same activity.
        new LoadLenovoProductsTask5(cctv).execute(new String[]{""});
    }
}
