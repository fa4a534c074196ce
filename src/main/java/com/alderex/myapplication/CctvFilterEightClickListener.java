/*
 * Responds to a tap by resetting the brand filters on the shared KategoriCctv, enabling 22 of them
 * and disabling only brotherFilter. It then starts a BrotherProductTask2 for that same activity.
 */
package com.alderex.myapplication;

import android.view.View;

class CctvFilterEightClickListener implements View.OnClickListener{

    /**
     * The activity whose filter views are toggled; it is also handed to the task.
     */
    final KategoriCctv cctv;

    CctvFilterEightClickListener(KategoriCctv cctv) {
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
        // A disabled view ignores taps, so this filter stays inert until some other listener
        // enables it again.
        cctv.brotherFilter.setEnabled(false);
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
        // A new task object is built on each click and runs only after the filter states above are
        // set.
        new BrotherProductTask2(cctv).execute(new String[]{""});
    }
}
