/*
 * On click, sets the enabled state of all sixteen filter views on KategoriAntigores (allBrandView
 * and fifteen brand views) so that only appleBrandView is disabled. It then starts a new
 * ProdukAntigoresLoadTask on that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class AntigoresFilterListener implements View.OnClickListener {
    final KategoriAntigores activity;

    AntigoresFilterListener(KategoriAntigores activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Disable the selected brand's view and enable all others
        activity.allBrandView.setEnabled(true);
        activity.asusBrandView.setEnabled(true);
        activity.oppoBrandView.setEnabled(true);
        activity.acerBrandView.setEnabled(true);
        activity.huaweiBrandView.setEnabled(true);
        activity.advanBrandView.setEnabled(true);
        activity.lenovoBrandView.setEnabled(true);
        activity.samsungBrandView.setEnabled(true);
        activity.vivoBrandView.setEnabled(true);
        activity.himaxBrandView.setEnabled(true);
        // Every one of these views is set on each click, so the result is the same whatever state
        // earlier clicks left behind. A view added to the activity but not listed here would keep
        // its old state.
        activity.appleBrandView.setEnabled(false);
        activity.nokiaBrandView.setEnabled(true);
        activity.smartfrenBrandView.setEnabled(true);
        activity.evercossBrandView.setEnabled(true);
        activity.sonyBrandView.setEnabled(true);
        activity.lgBrandView.setEnabled(true);

        // A new task is made per click because an AsyncTask instance can be executed only once.
        // execute must be called on the main thread, and onClick runs there; the single empty
        // string becomes the task's parameters.
        new ProdukAntigoresLoadTask(activity).execute(new String[]{""});
    }
}
