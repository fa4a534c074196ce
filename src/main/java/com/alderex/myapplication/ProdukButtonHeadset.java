/*
 * Responds to a click by resetting the category labels of a ProdukSmartfren screen and loading
 * headset products. It holds only the screen it acts on; its one method enables 23 labels,
 * disables headsetText, and starts a HeadsetLoadTask7 for that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukButtonHeadset implements View.OnClickListener
{
    final ProdukSmartfren produk;

    ProdukButtonHeadset(ProdukSmartfren produk)
    {
        this.produk = produk;
    }

    @Override
    public void onClick(View arg0)
    {
        // Turning every other label back on undoes whichever one an earlier click disabled, so
        // afterwards only headsetText is disabled among these 24 labels.
        produk.allText.setEnabled(true);
        produk.antigoresText.setEnabled(true);
        produk.casingText.setEnabled(true);
        produk.chargerText.setEnabled(true);
        produk.coolerText.setEnabled(true);
        produk.earphoneText.setEnabled(true);
        produk.flashdiskText.setEnabled(true);
        produk.headsetText.setEnabled(false);
        produk.komputerText.setEnabled(true);
        produk.laptopText.setEnabled(true);
        produk.microsdText.setEnabled(true);
        produk.modemText.setEnabled(true);
        produk.monitorText.setEnabled(true);
        produk. mousekeyboardText.setEnabled(true);
        produk.mousepadText.setEnabled(true);
        produk.ponselText.setEnabled(true);
        produk.powerbankText.setEnabled(true);
        produk.printerText.setEnabled(true);
        produk.proyektorText.setEnabled(true);
        produk.smartphoneText.setEnabled(true);
        produk.speakerText.setEnabled(true);
        produk.tabletText.setEnabled(true);
        produk. taslaptopText.setEnabled(true);
        produk. tintaText.setEnabled(true);
        // A new task is built per click because an AsyncTask instance runs only once; onClick runs
        // on the main thread, where execute must be called.
        new HeadsetLoadTask7(produk).execute(new String[]{""});
    }
}
