/*
 * Handles a brand-filter click on the projector screen. It enables every brand label except
 * huawei, which it disables, and then runs a new ProyektorHuaweiLoadTask built with that same
 * screen. The labels are shared fields of KategoriProyektor, and the other filter listeners set
 * the same 24 labels.
 */
package com.alderex.myapplication;

import android.view.View;

class ProyektorFilterOneListener implements View.OnClickListener
{
    final KategoriProyektor proyektor;

    ProyektorFilterOneListener(KategoriProyektor proyektor)
    {
        this.proyektor = proyektor;
    }

    @Override
    public void onClick(View v)
    {
        // All 24 labels are set on every click, not just the ones that changed. So earlier clicks
        // do not matter: afterwards only huawei is disabled, and a disabled view ignores clicks.
        proyektor.allProyektorLabel.setEnabled(true);
        proyektor.asusProyektorLabel.setEnabled(true);
        proyektor.oppoProyektorLabel.setEnabled(true);
        proyektor.acerProyektorLabel.setEnabled(true);
        proyektor.huaweiProyektorLabel.setEnabled(false);
        proyektor.advanProyektorLabel.setEnabled(true);
        proyektor.lenovoProyektorLabel.setEnabled(true);
        proyektor.samsungProyektorLabel.setEnabled(true);
        proyektor.vivoProyektorLabel.setEnabled(true);
        proyektor.himaxProyektorLabel.setEnabled(true);
        proyektor.appleProyektorLabel.setEnabled(true);
        proyektor.brotherProyektorLabel.setEnabled(true);
        proyektor.canonProyektorLabel.setEnabled(true);
        proyektor.epsonProyektorLabel.setEnabled(true);
        proyektor.nokiaProyektorLabel.setEnabled(true);
        proyektor.panasonicProyektorLabel.setEnabled(true);
        proyektor.sandiskProyektorLabel.setEnabled(true);
        proyektor.sharpProyektorLabel.setEnabled(true);
        proyektor.toshibaProyektorLabel.setEnabled(true);
        proyektor.dellProyektorLabel.setEnabled(true);
        proyektor.hpProyektorLabel.setEnabled(true);
        proyektor.smartfrenProyektorLabel.setEnabled(true);
        proyektor.sonyProyektorLabel.setEnabled(true);
        proyektor.lgProyektorLabel.setEnabled(true);
        // A new task is created on each click and executed with one empty-string argument.
        final ProyektorHuaweiLoadTask task = new ProyektorHuaweiLoadTask(proyektor);
        task.execute(new String[]{""});
    }
}
