/*
 * Handles a click on a KategoriSpeaker brand control by enabling twenty-three of the activity's
 * twenty-four brand text views and disabling toshibaText, then starting a new ToshibaSpeakerLoader
 * for that activity. Because disabled views get no clicks in Android, toshibaText cannot be tapped
 * again until another listener enables it.
 */
package com.alderex.myapplication;

import android.view.View;

class SpeakerDisableGListener implements View.OnClickListener {

    final KategoriSpeaker activity;

    SpeakerDisableGListener(KategoriSpeaker activity) {
        this.activity = activity;
    }

    /**
     * Runs on the UI thread, so these view states are applied before the loader starts.
     */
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
        activity.canonText.setEnabled(true);
        activity.epsonText.setEnabled(true);
        activity.nokiaText.setEnabled(true);
        activity.panasonicText.setEnabled(true);
        activity.sandiskText.setEnabled(true);
        activity.sharpText.setEnabled(true);
        // The single view disabled; setting the rest true restores whichever brand an earlier
        // click had disabled.
        activity.toshibaText.setEnabled(false);
        activity.dellText.setEnabled(true);
        activity.hpText.setEnabled(true);
        activity.smartfrenText.setEnabled(true);
        activity.sonyText.setEnabled(true);
        activity.lgText.setEnabled(true);

        // A new instance per click, because an AsyncTask cannot be executed twice.
        ToshibaSpeakerLoader toshibaSpeakerLoader = new ToshibaSpeakerLoader(activity);
        toshibaSpeakerLoader.execute(new String[]{""});
    }
}
