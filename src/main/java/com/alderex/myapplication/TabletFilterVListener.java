/*
 * Handles a click by setting all 25 brand labels on the KategoriTablet screen so that only
 * samsungText is disabled, then starting a new SamsungProductTask4 over the same activity.
 */
package com.alderex.myapplication;

import android.view.View;

class TabletFilterVListener implements View.OnClickListener{
    final KategoriTablet tablet;
    TabletFilterVListener(KategoriTablet tablet){
        this.tablet = tablet;
    }
    @Override
    public void onClick(View view) {
        // A disabled view does not fire its click listener, so samsungText stops responding while
        // the other 24, allText included, respond again.
        this.tablet.allText.setEnabled(true);this.tablet.asusText.setEnabled(true);this.tablet.oppoText.setEnabled(true);this.tablet.acerText.setEnabled(true);
        this.tablet.huaweiText.setEnabled(true);this.tablet.advanText.setEnabled(true);this.tablet.lenovoText.setEnabled(true);this.tablet.samsungText.setEnabled(false);
        this.tablet.vivoText.setEnabled(true);this.tablet.himaxText.setEnabled(true);this.tablet.appleText.setEnabled(true);this.tablet.brotherText.setEnabled(true);
        this.tablet.canonText.setEnabled(true);this.tablet.epsonText.setEnabled(true);this.tablet.nokiaText.setEnabled(true);this.tablet.panasonicText.setEnabled(true);
        this.tablet.sandiskText.setEnabled(true);this.tablet.sharpText.setEnabled(true);this.tablet.toshibaText.setEnabled(true);this.tablet.dellText.setEnabled(true);
        this.tablet.hpText.setEnabled(true);this.tablet.smartfrenText.setEnabled(true);this.tablet.evercossText.setEnabled(true);this.tablet.sonyText.setEnabled(true);
        this.tablet.lgText.setEnabled(true);
        // A new task is built per click because an AsyncTask instance can be executed only once.
        SamsungProductTask4 task =new SamsungProductTask4(this.tablet);
        task.execute(new String[]{""});
    }
}
