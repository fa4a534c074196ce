/*
 * Click handler on the KategoriAntigores screen that resets the brand views and then reloads the
 * products. Every brand view is set enabled except evercossBrandView, which is set disabled. After
 * that a new AntigoresProductLoader is started with a single empty-string argument.
 */
package com.alderex.myapplication;

import android.view.View;

class CategoryResetListener implements View.OnClickListener
{
    final KategoriAntigores activity;

    CategoryResetListener(KategoriAntigores kategoriAntigores)
    {
        this.activity = kategoriAntigores;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.allBrandView.setEnabled(true);
        this.activity.asusBrandView.setEnabled(true);
        this.activity.oppoBrandView.setEnabled(true);
        this.activity.acerBrandView.setEnabled(true);
        this.activity.huaweiBrandView.setEnabled(true);
        this.activity.advanBrandView.setEnabled(true);
        this.activity.lenovoBrandView.setEnabled(true);
        this.activity.samsungBrandView.setEnabled(true);
        this.activity.vivoBrandView.setEnabled(true);
        this.activity.himaxBrandView.setEnabled(true);
        this.activity.appleBrandView.setEnabled(true);
        this.activity.nokiaBrandView.setEnabled(true);
        this.activity.smartfrenBrandView.setEnabled(true);
        this.activity.evercossBrandView.setEnabled(false);
        this.activity.sonyBrandView.setEnabled(true);
        this.activity.lgBrandView.setEnabled(true);
        // A new loader is built on each click because an AsyncTask instance can be executed only
        // once.
        new AntigoresProductLoader(this.activity).execute(new String[] {""});
    }
}
