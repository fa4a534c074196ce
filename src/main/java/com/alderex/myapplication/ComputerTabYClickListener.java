/*
 * On a click, enables each brand view of the KategoriKomputer activity apart from appleView, which
 * it disables, then starts a new ComputerTabYLoader for the same activity. No state beyond the
 * activity reference is kept here; the toggled flags belong to the activity's views.
 */
package com.alderex.myapplication;

import android.view.View;

// Tab Listener
class ComputerTabYClickListener implements View.OnClickListener {
    final KategoriKomputer productActivity;

    ComputerTabYClickListener(KategoriKomputer productActivity) {
        this.productActivity = productActivity;
    }

    @Override
    public void onClick(View v) {
        // All 23 views are set every time, so a view that an earlier tab click disabled becomes
        // clickable again.
        productActivity.allView.setEnabled(true);
        productActivity.asusView.setEnabled(true);
        productActivity.oppoView.setEnabled(true);
        productActivity.acerView.setEnabled(true);
        productActivity.huaweiView.setEnabled(true);
        productActivity.advanView.setEnabled(true);
        productActivity.lenovoView.setEnabled(true);
        productActivity.samsungView.setEnabled(true);
        productActivity.vivoView.setEnabled(true);
        productActivity.himaxView.setEnabled(true);

        // The only disabled view; it receives no clicks until some other tab enables it.
        productActivity.appleView.setEnabled(false);
        productActivity.brotherView.setEnabled(true);
        productActivity.canonView.setEnabled(true);
        productActivity.epsonView.setEnabled(true);
        productActivity.nokiaView.setEnabled(true);
        productActivity.panasonicView.setEnabled(true);
        productActivity.sandiskView.setEnabled(true);
        productActivity.sharpView.setEnabled(true);
        productActivity.toshibaView.setEnabled(true);
        productActivity.dellView.setEnabled(true);
        productActivity.hpView.setEnabled(true);
        productActivity.smartfrenView.setEnabled(true);
        productActivity.sonyView.setEnabled(true);
        // Each click builds a fresh loader and passes it the activity.
        new ComputerTabYLoader(productActivity).execute(new String[]{""});
    }
}
