/*
 * On click, enables the brand filters of the shared KategoriCctv apart from advanFilter, which is
 * disabled. It then starts a CctvTaskTwo for that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class CctvFilterTwoClickListener implements View.OnClickListener{

    /**
     * All 23 filter fields of this activity are dereferenced directly, so a null one would throw
     * on the first click.
     */
    final KategoriCctv cctv;

    CctvFilterTwoClickListener(KategoriCctv cctv) {
        this.cctv = cctv;
    }

    @Override
    public void onClick(View v) {

        cctv.allFilter.setEnabled(true);
        cctv.asusFilter.setEnabled(true);
        cctv.oppoFilter.setEnabled(true);
        cctv.acerFilter.setEnabled(true);
        cctv.huaweiFilter.setEnabled(true);
        // The lone disabled filter; it stays unresponsive until a different listener enables it.
        cctv.advanFilter.setEnabled(false);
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
        new CctvTaskTwo(cctv).execute(new String[]{""});
    }
}
