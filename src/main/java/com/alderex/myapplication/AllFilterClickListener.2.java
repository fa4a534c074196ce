package com.alderex.myapplication;

import android.view.View;

class AllFilterClickListener implements View.OnClickListener {
    final KategoriCasing casing;

    AllFilterClickListener(KategoriCasing casing)
    {
        this.casing = casing;
    }

    @Override
    public void onClick(View view) {
        // Only the pressed button is disabled, so it cannot be re-run. Every brand button is
        // enabled again, leaving exactly one filter inactive.
        casing.allFilter.setEnabled(false);
        casing.asusFilter.setEnabled(true);
        casing.oppoFilter.setEnabled(true);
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
        // Loads every enabled casing of any brand. The loader ignores the empty string argument.
        new AllProductLoader4(casing).execute("");
    }
}
