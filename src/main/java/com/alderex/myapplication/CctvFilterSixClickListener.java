/*
 * A click resets the shared KategoriCctv's brand filters, turning himaxFilter off and the 22
 * others on. It then kicks off a LoadHimaxProductsTask6 for that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class CctvFilterSixClickListener implements View.OnClickListener {

    /**
     * The activity that owns the filter views; it is also passed on to the task.
     */
    final KategoriCctv cctv;

    CctvFilterSixClickListener(KategoriCctv cctv) {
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
        // This is the only setEnabled(false) call, so exactly one filter is inert after the click.
        cctv.himaxFilter.setEnabled(false);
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
        // A new task is constructed on each click, after all filter states are set.
        new LoadHimaxProductsTask6(cctv).execute(new String[]{""});

    }
}
