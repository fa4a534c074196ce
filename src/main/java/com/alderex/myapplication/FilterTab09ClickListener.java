/*
 * Handles a click on one filter tab of the KategoriTaslaptop screen. The label belonging to this
 * tab is disabled and the other 22, allText too, are enabled, so exactly one of the 23 stays
 * disabled. A loader bound to the same activity is then started to fetch this tab's products.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterTab09ClickListener implements View.OnClickListener {
    final KategoriTaslaptop activity;

    FilterTab09ClickListener(KategoriTaslaptop activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.allText.setEnabled(true);
        activity.asusText.setEnabled(true);
        activity.oppoText.setEnabled(true);
        activity.acerText.setEnabled(true);
        activity.huaweiText.setEnabled(true);

        activity.advanText.setEnabled(true);
        activity.lenovoText.setEnabled(true);
        activity.samsungText.setEnabled(true);
        activity.vivoText.setEnabled(true);
        activity.himaxText.setEnabled(true);

        activity.appleText.setEnabled(true);
        activity.brotherText.setEnabled(true);
        activity.canonText.setEnabled(false);
        activity.epsonText.setEnabled(true);
        activity.nokiaText.setEnabled(true);

        activity.panasonicText.setEnabled(true);
        activity.sandiskText.setEnabled(true);
        activity.sharpText.setEnabled(true);
        activity.toshibaText.setEnabled(true);
        activity.dellText.setEnabled(true);

        activity.hpText.setEnabled(true);
        activity.smartfrenText.setEnabled(true);
        activity.sonyText.setEnabled(true);

        // The loader is recreated on each click because an AsyncTask cannot be executed twice. The
        // label updates run first, on the UI thread.
        LoadCanonLaptopTask task = new LoadCanonLaptopTask(activity);
        task.execute("");
    }
}
