/*
 * Responds to a click by resetting the category labels of a ProdukSmartfren screen and loading
 * mouse and keyboard products. It holds only the screen it acts on; its one method enables 23
 * labels, disables mousekeyboardText, and starts a MouseKeyboardProductLoader3 for that screen.
 */
package com.alderex.myapplication;

import android.view.View;

class ProdukButtonMouseKeyboard implements View.OnClickListener
{
    final ProdukSmartfren produk;

    ProdukButtonMouseKeyboard(ProdukSmartfren produk)
    {
        this.produk = produk;
    }

    @Override
    public void onClick(View arg0)
    {
        // Turning every other label back on undoes whichever one an earlier click disabled, so
        // afterwards only mousekeyboardText is disabled among these 24 labels.
        produk.allText.setEnabled(true);
        produk.antigoresText.setEnabled(true);
        produk.casingText.setEnabled(true);
        produk.chargerText.setEnabled(true);
        produk.coolerText.setEnabled(true);
        produk.earphoneText.setEnabled(true);
        produk.flashdiskText.setEnabled(true);
        produk.headsetText.setEnabled(true);
        produk.komputerText.setEnabled(true);
        produk.laptopText.setEnabled(true);
        produk.microsdText.setEnabled(true);
        produk.modemText.setEnabled(true);
        produk.monitorText.setEnabled(true);
        produk. mousekeyboardText.setEnabled(false);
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
        new MouseKeyboardProductLoader3(produk).execute(new String[]{""});
    }
}
