/*
 * On a click, disables allText and enables the other eleven category labels of the ProdukLg
 * activity, then starts an LgProductsLoadTask. Since all twelve labels are set, exactly one is
 * disabled afterwards, whatever state they were in before.
 */
package com.alderex.myapplication;

import android.view.View;

class TabButtonNineListener implements View.OnClickListener {
    final ProdukLg activity;

    TabButtonNineListener(ProdukLg activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.allText.setEnabled(false);
        activity.antigoresText.setEnabled(true);
        activity.bateraiText.setEnabled(true);
        activity.casingText.setEnabled(true);
        activity.cctvText.setEnabled(true);
        activity.chargerText.setEnabled(true);
        activity.monitorText.setEnabled(true);
        activity.proyektorText.setEnabled(true);
        activity.smartphoneText.setEnabled(true);
        activity.smartwatchText.setEnabled(true);
        activity.speakerText.setEnabled(true);
        activity.tabletText.setEnabled(true);
        // Because execute takes varargs, a one-element array is the same as passing "" directly; a
        // new task is needed per click.
        new LgProductsLoadTask(activity).execute(new String[]{""});
    }
}
