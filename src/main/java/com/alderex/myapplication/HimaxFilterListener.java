/*
 * Serves two screens: built with a KategoriLaptop it acts as a brand filter, and built with a
 * ProdukHimax it acts as a category tab. onClick picks the mode from which field is non-null and
 * toggles the enabled state of that screen's views. It then starts a new loader bound to the same
 * activity: HimaxLaptopLoader for the laptop screen, HimaxProductLoader3 for ProdukHimax.
 */
package com.alderex.myapplication;

import android.view.View;

/**
 * Switches to the Himax loader. Its label is disabled so it can't be clicked again while selected.
 * Adding a brand means adding its label line to every filter listener. In ProdukHimax it is the
 * "All" tab: it disables allView, re-enables every category tab and lists all HIMAX products.
 */
class HimaxFilterListener implements View.OnClickListener{
    /**
     * Exactly one of laptop and activity is non-null, fixed by which constructor ran; onClick
     * relies on this to choose its branch.
     */
    final private KategoriLaptop laptop;
    final private ProdukHimax activity;
    HimaxFilterListener(KategoriLaptop activity) {
        this.laptop=activity;
        this.activity = null;
    }

    HimaxFilterListener(ProdukHimax activity) {
        this.laptop = null;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The ProdukHimax check must come first, because in that mode laptop is null and the label
        // calls below would throw.
        if (activity != null) {
            onProdukHimaxClick();
            return;
        }
        // Enable every brand filter except the selected one
        laptop.allLabel.setEnabled(true);
        laptop.asusLabel.setEnabled(true);
        laptop.oppoLabel.setEnabled(true);
        laptop.acerLabel.setEnabled(true);
        laptop.huaweiLabel.setEnabled(true);
        laptop.advanLabel.setEnabled(true);
        laptop.lenovoLabel.setEnabled(true);
        laptop.samsungLabel.setEnabled(true);
        laptop.vivoLabel.setEnabled(true);
        laptop.himaxLabel.setEnabled(false);
        laptop.appleLabel.setEnabled(true);
        laptop.brotherLabel.setEnabled(true);
        laptop.canonLabel.setEnabled(true);
        laptop.epsonLabel.setEnabled(true);
        laptop.nokiaLabel.setEnabled(true);
        laptop.panasonicLabel.setEnabled(true);
        laptop.sandiskLabel.setEnabled(true);
        laptop.sharpLabel.setEnabled(true);
        laptop.toshibaLabel.setEnabled(true);
        laptop.dellLabel.setEnabled(true);
        laptop.hpLabel.setEnabled(true);
        laptop.smartfrenLabel.setEnabled(true);
        laptop.sonyLabel.setEnabled(true);
        // A fresh task per click, since an AsyncTask instance can be executed only once.
        new HimaxLaptopLoader(laptop).execute("");
    }

    /**
     * Reached only from onClick when activity is set.
     */
    private void onProdukHimaxClick() {
        activity.allView.setEnabled(false);
        activity.antigoresView.setEnabled(true);
        activity.casingView.setEnabled(true);
        activity.chargerView.setEnabled(true);
        activity.coolerView.setEnabled(true);
        activity.earphoneView.setEnabled(true);
        activity.flashdiskView.setEnabled(true);
        activity.headsetView.setEnabled(true);
        activity.komputerView.setEnabled(true);
        activity.laptopView.setEnabled(true);
        activity.microsdView.setEnabled(true);
        activity.modemView.setEnabled(true);
        activity.monitorView.setEnabled(true);
        activity.mousekeyboardView.setEnabled(true);
        activity.mousepadView.setEnabled(true);
        activity.powerbankView.setEnabled(true);
        activity.printerView.setEnabled(true);
        activity.proyektorView.setEnabled(true);
        activity.smartphoneView.setEnabled(true);
        activity.speakerView.setEnabled(true);
        activity.tabletView.setEnabled(true);
        activity.taslaptopView.setEnabled(true);
        activity.tintaView.setEnabled(true);
        // The task starts only after the tabs are updated, so the All tab is already disabled
        // while it loads; the empty string is its single execute argument.
        HimaxProductLoader3 loader = new HimaxProductLoader3(activity);
        loader.execute("");
    }
}
