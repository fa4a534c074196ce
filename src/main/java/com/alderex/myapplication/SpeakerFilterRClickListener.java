/*
 * Applies the Acer filter on the speaker activity: acerText is disabled, every other label is
 * enabled, and a new AcerProductsTask reloads the list with ACER speakers.
 */
package com.alderex.myapplication;

import android.view.View;

class SpeakerFilterRClickListener implements View.OnClickListener{

    final KategoriSpeaker speaker;

    SpeakerFilterRClickListener(KategoriSpeaker activity){
        speaker=activity;
    }

    public void onClick(View v) {
        speaker.allText.setEnabled(true);
        speaker.asusText.setEnabled(true);
        speaker.oppoText.setEnabled(true);
        // Of the 24 labels only acerText is disabled, which also re-enables whatever label an
        // earlier filter had disabled.
        speaker.acerText.setEnabled(false);
        speaker.huaweiText.setEnabled(true);
        speaker.advanText.setEnabled(true);
        speaker.lenovoText.setEnabled(true);
        speaker.samsungText.setEnabled(true);
        speaker.vivoText.setEnabled(true);
        speaker.himaxText.setEnabled(true);
        speaker.appleText.setEnabled(true);
        speaker.brotherText.setEnabled(true);
        speaker.canonText.setEnabled(true);
        speaker.epsonText.setEnabled(true);
        speaker.nokiaText.setEnabled(true);
        speaker.panasonicText.setEnabled(true);
        speaker.sandiskText.setEnabled(true);
        speaker.sharpText.setEnabled(true);
        speaker.toshibaText.setEnabled(true);
        speaker.dellText.setEnabled(true);
        speaker.hpText.setEnabled(true);
        speaker.smartfrenText.setEnabled(true);
        speaker.sonyText.setEnabled(true);
        speaker.lgText.setEnabled(true);

        // AcerProductsTask shows the progress bar, queries the enabled ACER speakers and then
        // fills the list; the String[] passed here is what its doInBackground casts back.
        AcerProductsTask acerProductsTask=new AcerProductsTask(speaker);
        acerProductsTask.execute(new String[]{""});
    }
}
