/*
 * Switches the product list to the speaker category. The speaker filter is disabled as the visible
 * selection and to prevent restarting its own load, every other filter is enabled, and a
 * SpeakerProductLoadTask is started.
 */
package com.alderex.myapplication;

import android.view.View;

class EnableAllExceptSpeakerListener2 implements View.OnClickListener
{
    final ProdukSandisk activity;

    EnableAllExceptSpeakerListener2(ProdukSandisk activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.allFilter.setEnabled(true);
        activity.screenProtectorFilter.setEnabled(true);
        activity.casingFilter.setEnabled(true);
        activity.chargerFilter.setEnabled(true);
        activity.coolerFilter.setEnabled(true);
        activity.earphoneFilter.setEnabled(true);
        activity.flashdiskFilter.setEnabled(true);
        activity.headsetFilter.setEnabled(true);
        activity.computerFilter.setEnabled(true);
        activity.notebookFilter.setEnabled(true);
        activity.microSdFilter.setEnabled(true);
        activity.modemFilter.setEnabled(true);
        activity.monitorFilter.setEnabled(true);
        activity.mouseKeyboardFilter.setEnabled(true);
        activity.mousepadFilter.setEnabled(true);
        activity.powerbankFilter.setEnabled(true);
        activity.printerFilter.setEnabled(true);
        activity.projectorFilter.setEnabled(true);
        activity.smartphoneFilter.setEnabled(true);
        // Only this filter is false; every filter is written on each click, so any earlier
        // disabled filter is re-enabled.
        activity.speakerFilter.setEnabled(false);
        activity.tabletFilter.setEnabled(true);
        activity.laptopAccessoryFilter.setEnabled(true);
        activity.inkFilter.setEnabled(true);

        // A fresh task is built for each click since an AsyncTask can run only once.
        new SpeakerProductLoadTask(activity).execute(new String[]{""});
    }
}
