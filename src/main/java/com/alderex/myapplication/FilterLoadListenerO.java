/*
 * Disables the label for all smartphones in KategoriSmartphone when the attached view is tapped.
 * It then enables all fifteen brand labels and starts SmartphoneProductLoader for that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class FilterLoadListenerO implements View.OnClickListener {
    final KategoriSmartphone smartphone;
    FilterLoadListenerO(KategoriSmartphone smartphone) { this.smartphone = smartphone; }
    @Override
    public void onClick(View v) {
        // A disabled view delivers no clicks, so this label cannot start the same load again until
        // a brand filter re-enables it.
        smartphone.allSmartphoneLabel.setEnabled(false);
        // Every brand label is enabled here, which undoes whichever one an earlier brand filter
        // disabled.
        smartphone.asusSmartphoneLabel.setEnabled(true);
        smartphone.oppoSmartphoneLabel.setEnabled(true);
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
        new SmartphoneProductLoader(smartphone).execute("");
    }
}
