/*
 * On a click, puts the brand filters of the shared KategoriCctv into a known state, with
 * vivoFilter the single disabled one among the 23 touched. It then launches LoadVivoProductsTask4
 * on that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class CctvFilterFiveClickListener implements View.OnClickListener{

    final KategoriCctv cctv;
    CctvFilterFiveClickListener(KategoriCctv cctv) {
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
        // Left disabled so it cannot take another tap until a different filter listener re-enables
        // it.
        cctv.vivoFilter.setEnabled(false);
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
        // A new task object is built on each click and given the same activity whose filters were
        // just set.
        new LoadVivoProductsTask4(cctv).execute(new String[]{""});

    }
}
