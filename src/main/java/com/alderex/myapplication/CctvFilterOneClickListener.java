/*
 * Reacts to a click by enabling the brand filters on the shared KategoriCctv, except huaweiFilter,
 * which is turned off. It then launches LoadHuaweiProductsTask6 for that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class CctvFilterOneClickListener implements View.OnClickListener{

    /**
     * Every filter field on this activity is read without a null check, so all of them must be set
     * before the listener fires.
     */
    final KategoriCctv cctv;
    CctvFilterOneClickListener(KategoriCctv cctv) {
        this.cctv = cctv;
    }

    @Override
    public void onClick(View v) {

        cctv.allFilter.setEnabled(true);
        cctv.asusFilter.setEnabled(true);
        cctv.oppoFilter.setEnabled(true);
        cctv.acerFilter.setEnabled(true);
        // The single filter disabled here; it ignores taps until another listener turns it back
        // on.
        cctv.huaweiFilter.setEnabled(false);
        cctv.advanFilter.setEnabled(true);
        cctv.lenovoFilter.setEnabled(true);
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
        new LoadHuaweiProductsTask6(cctv).execute(new String[]{""});
    }
}
