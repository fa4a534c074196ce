/*
 * Switches the category screen to the asusFilter selection. Each click enables every filter button
 * of KategoriCasing except asusFilter, which it disables, and then executes a new AsusCasingTask
 * for that activity.
 */
package com.alderex.myapplication;

import android.view.View;

    class SecondFilterClickListener implements View.OnClickListener {
        final KategoriCasing casing;

        SecondFilterClickListener(KategoriCasing casing)
        {
            this.casing = casing;
        }

        @Override
        public void onClick(View view) {
            casing.allFilter.setEnabled(true);
            // Disabling asusFilter marks it as the active filter and blocks repeat clicks on it.
            casing.asusFilter.setEnabled(false);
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
            // A fresh AsusCasingTask is built on every click and given the activity, with one
            // empty-string argument.
            new AsusCasingTask(casing).execute(new String[]{""});
        }
    }
