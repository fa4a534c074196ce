package com.alderex.myapplication;

import android.view.View;

/**
 * Brand filter for Himax earphones: re-enables every other brand view, disables Himax's, then
 * starts LoadHimaxTask to reload the list.
 */
class EarphoneFilter6ClickListener implements View.OnClickListener {

    final KategoriEarphone earphone;

    EarphoneFilter6ClickListener(KategoriEarphone earphone) {
        this.earphone = earphone;
    }

    @Override
    public void onClick(View v) {
        earphone.allView.setEnabled(true);
        earphone.asusView.setEnabled(true);
        earphone.oppoView.setEnabled(true);
        earphone.acerView.setEnabled(true);
        earphone.huaweiView.setEnabled(true);
        earphone.advanView.setEnabled(true);
        earphone.lenovoView.setEnabled(true);
        earphone.samsungView.setEnabled(true);
        earphone.vivoView.setEnabled(true);
        // The disabled view marks the active filter and ignores further taps, so tapping it again
        // cannot start a second load.
        earphone.himaxView.setEnabled(false);
        earphone.appleView.setEnabled(true);
        earphone.brotherView.setEnabled(true);
        earphone.canonView.setEnabled(true);
        earphone.epsonView.setEnabled(true);
        earphone.nokiaView.setEnabled(true);
        earphone.panasonicView.setEnabled(true);
        earphone.sandiskView.setEnabled(true);
        earphone.sharpView.setEnabled(true);
        earphone.toshibaView.setEnabled(true);
        earphone.dellView.setEnabled(true);
        earphone.hpView.setEnabled(true);
        earphone.smartfrenView.setEnabled(true);

        (new LoadHimaxTask(earphone)).execute(new String[]{""});
    }
}
