/*
 * When clicked, enables every brand filter held by the shared KategoriCctv except samsungFilter,
 * which it disables. It then starts a CctvSamsungLoader with that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class CctvFilterFourClickListener implements View.OnClickListener{

    /**
     * Each filter field of this activity is dereferenced without a null check, so all of them must
     * be initialised before a click arrives.
     */
    final KategoriCctv cctv;
    CctvFilterFourClickListener(KategoriCctv cctv) {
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
        // The one filter set false here; a disabled view receives no clicks until it is
        // re-enabled.
        cctv.samsungFilter.setEnabled(false);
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
        // Started only after all 23 filter states have been set.
        new CctvSamsungLoader(cctv).execute(new String[]{""});

    }
}
