package com.alderex.myapplication;

import android.view.View;

/**
 * Brand filter for Huawei earphones: re-enables every other brand view, disables Huawei's, then
 * starts LoadHuaweiTask to reload the list.
 */
class EarphoneFilter1ClickListener implements View.OnClickListener {

    final KategoriEarphone earphone;

    EarphoneFilter1ClickListener(KategoriEarphone earphone) {
        this.earphone = earphone;
    }

    @Override
    public void onClick(View v) {
        earphone.allView.setEnabled(true);
        earphone.asusView.setEnabled(true);
        earphone.oppoView.setEnabled(true);
        earphone.acerView.setEnabled(true);
        // The disabled view marks the active filter and ignores further taps, so tapping it again
        // cannot start a second load.
        earphone.huaweiView.setEnabled(false);
        earphone.advanView.setEnabled(true);
        earphone.lenovoView.setEnabled(true);
        earphone.samsungView.setEnabled(true);
        earphone.vivoView.setEnabled(true);
        earphone.himaxView.setEnabled(true);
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

        (new LoadHuaweiTask(earphone)).execute(new String[]{""});
    }
}
