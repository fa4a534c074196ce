/*
 * Disables the Oppo label of KategoriSmartphone when the attached view is tapped. It then enables
 * all fifteen other labels and starts OppoProductLoader3 for that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterLoadListenerQ implements View.OnClickListener {
    final KategoriSmartphone smartphone;
    FilterLoadListenerQ(KategoriSmartphone smartphone) { this.smartphone = smartphone; }
    @Override
    public void onClick(View v) {
        // Every label is set on each click, so whichever label an earlier filter disabled becomes
        // usable again.
        smartphone.allSmartphoneLabel.setEnabled(true);
        smartphone.asusSmartphoneLabel.setEnabled(true);
        // A disabled view delivers no clicks, so the Oppo label cannot start the same load again
        // until another filter re-enables it.
        smartphone.oppoSmartphoneLabel.setEnabled(false);
        smartphone.acerSmartphoneLabel.setEnabled(true);
        smartphone.huaweiSmartphoneLabel.setEnabled(true);
        smartphone.advanSmartphoneLabel.setEnabled(true);
        smartphone.lenovoSmartphoneLabel.setEnabled(true);
        smartphone.samsungSmartphoneLabel.setEnabled(true);
        smartphone.vivoSmartphoneLabel.setEnabled(true);
        smartphone.himaxSmartphoneLabel.setEnabled(true);
        smartphone.appleSmartphoneLabel.setEnabled(true);
        smartphone.nokiaSmartphoneLabel.setEnabled(true);
        smartphone.smartfrenSmartphoneLabel.setEnabled(true);
        smartphone.evercossSmartphoneLabel.setEnabled(true);
        smartphone.sonySmartphoneLabel.setEnabled(true);
        smartphone.lgSmartphoneLabel.setEnabled(true);
        new OppoProductLoader3(smartphone).execute(new String[]{""});
    }
}
