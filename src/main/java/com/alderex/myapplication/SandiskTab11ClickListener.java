package com.alderex.myapplication;

import android.view.View;

/*
 * Class ini digunakan sebagai listener ketika menu filter pada halaman Produk Sandisk di klik.
 * Ketika menu filter dipilih maka akan menampilkan produk sesuai dengan filter yang dipilih,
 * lalu setiap filter yang belum dipilih akan enable agar bisa diakses oleh user lalu filter yang dipilih akan dimatikan.
 * Selanjutnya menjalankan AsyncTask SandiskMousepadLoadTask
 */
class SandiskTab11ClickListener implements View.OnClickListener {
    final ProdukSandisk activity;
    SandiskTab11ClickListener(ProdukSandisk activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        // Every filter view must be listed here. If one were left out, it would stay disabled
        // after its own listener once disabled it.
        activity.allFilter.setEnabled(true);
        activity.screenProtectorFilter.setEnabled(true);
        activity.casingFilter.setEnabled(true);
        activity.chargerFilter.setEnabled(true);
        activity.coolerFilter.setEnabled(true);
        activity.earphoneFilter.setEnabled(true);
        activity.flashdiskFilter.setEnabled(true);
        activity.headsetFilter.setEnabled(true);
        activity.computerFilter.setEnabled(true);
        activity.notebookFilter.setEnabled(true);
        activity.microSdFilter.setEnabled(true);
        activity.modemFilter.setEnabled(true);
        activity.monitorFilter.setEnabled(true);
        activity.mouseKeyboardFilter.setEnabled(true);
        // Disabling the mousepad filter marks it as the current choice and stops repeat taps from
        // starting another load.
        activity.mousepadFilter.setEnabled(false);
        activity.powerbankFilter.setEnabled(true);
        activity.printerFilter.setEnabled(true);
        activity.projectorFilter.setEnabled(true);
        activity.smartphoneFilter.setEnabled(true);
        activity.speakerFilter.setEnabled(true);
        activity.tabletFilter.setEnabled(true);
        activity.laptopAccessoryFilter.setEnabled(true);
        activity.inkFilter.setEnabled(true);

        // A new loader is built on every click because an AsyncTask instance can be executed only
        // once; the empty string just fills the varargs.
        new SandiskMousepadLoadTask(activity).execute(new String[]{""});
    }
}
