package com.alderex.myapplication;

import android.view.View;

/*
 * Class ini digunakan sebagai listener ketika salah satu filter merek pada halaman KategoriBaterai dipilih.
 * Filter yang dipilih dimatikan, filter lain di-enable, lalu memanggil AsyncTask BatteryProductLoader
 */
class BatteryCategoryClickListener5 implements View.OnClickListener {
    final KategoriBaterai activity;
    BatteryCategoryClickListener5(KategoriBaterai activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        activity.allBrandView.setEnabled(true);
        activity.samsungBrandView.setEnabled(true);
        // The Nokia brand view is the one disabled, marking it as the current choice; the other
        // four brand views are re-enabled.
        activity.nokiaBrandView.setEnabled(false);
        activity.sonyBrandView.setEnabled(true);
        activity.lgBrandView.setEnabled(true);

        // A new loader is built per click, since an AsyncTask instance can be executed only once.
        new BatteryProductLoader(activity).execute(new String[]{""});
    }
}
