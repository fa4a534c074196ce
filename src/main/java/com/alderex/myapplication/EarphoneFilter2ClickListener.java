/*
 * Click handler for one filter button on the KategoriEarphone activity. It sets the enabled state
 * of 22 of its buttons so that advanButton is the only one of them left disabled. It then starts
 * LoadAdvanEarphoneTask, passing it the activity and a one-element array that holds an empty
 * string. The other numbered filter listeners follow the same pattern with a different disabled
 * button and task.
 */
package com.alderex.myapplication;

import android.view.View;

class EarphoneFilter2ClickListener implements View.OnClickListener {

    final KategoriEarphone earphone;

    EarphoneFilter2ClickListener(KategoriEarphone earphone) {
        this.earphone = earphone;
    }

    @Override
    public void onClick(View v) {
        // Each click sets every state outright instead of toggling it, so the result does not
        // depend on which filter was chosen before.
        earphone.allButton.setEnabled(true);
        earphone.asusButton.setEnabled(true);
        earphone.oppoButton.setEnabled(true);
        earphone.acerButton.setEnabled(true);
        earphone.huaweiButton.setEnabled(true);
        earphone.advanButton.setEnabled(false);
        earphone.lenovoButton.setEnabled(true);
        earphone.samsungButton.setEnabled(true);
        earphone.vivoButton.setEnabled(true);
        earphone.himaxButton.setEnabled(true);
        earphone.appleButton.setEnabled(true);
        earphone.brotherButton.setEnabled(true);
        earphone.canonButton.setEnabled(true);
        earphone.epsonButton.setEnabled(true);
        earphone.nokiaButton.setEnabled(true);
        earphone.panasonicButton.setEnabled(true);
        earphone.sandiskButton.setEnabled(true);
        earphone.sharpButton.setEnabled(true);
        earphone.toshibaButton.setEnabled(true);
        earphone.dellButton.setEnabled(true);
        earphone.hpButton.setEnabled(true);
        earphone.smartfrenButton.setEnabled(true);

        (new LoadAdvanEarphoneTask(earphone)).execute(new String[]{""});
    }
}
