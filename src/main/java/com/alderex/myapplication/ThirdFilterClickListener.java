/*
 * Switches the category screen to the oppoFilter selection. Each click enables every other filter
 * button of KategoriCasing, disables oppoFilter, and executes a new OppoCasingLoader for that
 * activity.
 */
package com.alderex.myapplication;

import android.view.View;

class ThirdFilterClickListener implements View.OnClickListener {
    final KategoriCasing casing;

    ThirdFilterClickListener(KategoriCasing casing)
    {
        this.casing = casing;
    }

    @Override
    public void onClick(View view) {
        casing.allFilter.setEnabled(true);
        casing.asusFilter.setEnabled(true);
        // Disabling oppoFilter marks it as the active filter and stops repeat clicks on it.
        casing.oppoFilter.setEnabled(false);
        casing.acerFilter.setEnabled(true);
        casing.huaweiFilter.setEnabled(true);
        casing.advanFilter.setEnabled(true);
        casing.lenovoFilter.setEnabled(true);
        casing.samsungFilter.setEnabled(true);
        casing.vivoFilter.setEnabled(true);
        casing.himaxFilter.setEnabled(true);
        casing.appleFilter.setEnabled(true);
        casing.nokiaFilter.setEnabled(true);
        casing.smartfrenFilter.setEnabled(true);
        casing.evercossFilter.setEnabled(true);
        casing.sonyFilter.setEnabled(true);
        casing.lgFilter.setEnabled(true);
        // A new OppoCasingLoader is created on each click and passed a single empty string.
        new OppoCasingLoader(casing).execute(new String[]{""});
    }
}
