/*
 * On a click, enables fifteen of the sixteen brand views held by the KategoriAntigores activity,
 * disables the remaining one, and starts a new LoadAntigoresTask3 for that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class AntigoresEnableListener implements View.OnClickListener
{
    /**
     * The activity whose brand views are switched, which is also handed to the task that is
     * started.
     */
    final KategoriAntigores antigores;

    AntigoresEnableListener(KategoriAntigores antigores){
        this.antigores = antigores;
    }

    @Override
    public void onClick(View v)
    {
        antigores.allBrandView.setEnabled(true);
        antigores.asusBrandView.setEnabled(true);
        antigores.oppoBrandView.setEnabled(true);
        antigores.acerBrandView.setEnabled(true);
        antigores.huaweiBrandView.setEnabled(true);
        antigores.advanBrandView.setEnabled(true);
        antigores.lenovoBrandView.setEnabled(false);
        antigores.samsungBrandView.setEnabled(true);
        antigores.vivoBrandView.setEnabled(true);
        antigores.himaxBrandView.setEnabled(true);
        antigores.appleBrandView.setEnabled(true);
        antigores.nokiaBrandView.setEnabled(true);
        antigores.smartfrenBrandView.setEnabled(true);
        antigores.evercossBrandView.setEnabled(true);
        antigores.sonyBrandView.setEnabled(true);
        antigores.lgBrandView.setEnabled(true);
        // A new task is built on every click because an AsyncTask instance can be executed only
        // once.
        LoadAntigoresTask3 loadAntigoresTask3 = new LoadAntigoresTask3(antigores);
        loadAntigoresTask3.execute(new String[]{""});
    }
}
