/*
 * Disables the Himax label of KategoriSmartphone when the attached view is tapped. It then enables
 * all fifteen other labels and starts LoadHimaxProductsTask4 for that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterLoadListenerX implements View.OnClickListener {
    final KategoriSmartphone smartphone;
    FilterLoadListenerX(KategoriSmartphone smartphone) { this.smartphone = smartphone; }
    @Override
    public void onClick(View v) {
        // Every label is set on each click, so whichever label an earlier filter disabled becomes
        // usable again.
        smartphone.allSmartphoneLabel.setEnabled(true);
        smartphone.asusSmartphoneLabel.setEnabled(true);
        smartphone.oppoSmartphoneLabel.setEnabled(true);
        smartphone.acerSmartphoneLabel.setEnabled(true);
        smartphone.huaweiSmartphoneLabel.setEnabled(true);
        smartphone.advanSmartphoneLabel.setEnabled(true);
        smartphone.lenovoSmartphoneLabel.setEnabled(true);
        smartphone.samsungSmartphoneLabel.setEnabled(true);
        smartphone.vivoSmartphoneLabel.setEnabled(true);
        // A disabled view delivers no clicks, so the Himax label cannot start the same load again
        // until another filter re-enables it.
        smartphone.himaxSmartphoneLabel.setEnabled(false);
        smartphone.appleSmartphoneLabel.setEnabled(true);
        smartphone.nokiaSmartphoneLabel.setEnabled(true);
        smartphone.smartfrenSmartphoneLabel.setEnabled(true);
        smartphone.evercossSmartphoneLabel.setEnabled(true);
        smartphone.sonySmartphoneLabel.setEnabled(true);
        smartphone.lgSmartphoneLabel.setEnabled(true);
        new LoadHimaxProductsTask4(smartphone).execute("");
    }
}
