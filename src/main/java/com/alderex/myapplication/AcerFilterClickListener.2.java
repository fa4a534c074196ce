package com.alderex.myapplication;

import android.view.View;

/**
 * Filter for the ACER label. It selects this label and starts AcerProductTask.
 */
class AcerFilterClickListener implements View.OnClickListener {
    final KategoriMonitor kategoriMonitor;

    AcerFilterClickListener(KategoriMonitor kategoriMonitor) {
        this.kategoriMonitor = kategoriMonitor;
    }

    @Override
    public void onClick(View view) {
        // Exactly one label stays disabled, which marks the active filter so it cannot be tapped
        // again. Every other label is re-enabled.
        kategoriMonitor.allLabel.setEnabled(true);
        kategoriMonitor.asusLabel.setEnabled(true);
        kategoriMonitor.oppoLabel.setEnabled(true);
        kategoriMonitor.acerLabel.setEnabled(false);
        kategoriMonitor.huaweiLabel.setEnabled(true);
        kategoriMonitor.advanLabel.setEnabled(true);
        kategoriMonitor.lenovoLabel.setEnabled(true);
        kategoriMonitor.samsungLabel.setEnabled(true);
        kategoriMonitor.vivoLabel.setEnabled(true);
        kategoriMonitor.himaxLabel.setEnabled(true);
        kategoriMonitor.appleLabel.setEnabled(true);
        kategoriMonitor.brotherLabel.setEnabled(true);
        kategoriMonitor.canonLabel.setEnabled(true);
        kategoriMonitor.epsonLabel.setEnabled(true);
        kategoriMonitor.nokiaLabel.setEnabled(true);
        kategoriMonitor.panasonicLabel.setEnabled(true);
        kategoriMonitor.sandiskLabel.setEnabled(true);
        kategoriMonitor.sharpLabel.setEnabled(true);
        kategoriMonitor.toshibaLabel.setEnabled(true);
        kategoriMonitor.dellLabel.setEnabled(true);
        kategoriMonitor.hpLabel.setEnabled(true);
        kategoriMonitor.smartfrenLabel.setEnabled(true);
        kategoriMonitor.sonyLabel.setEnabled(true);
        kategoriMonitor.lgLabel.setEnabled(true);

        AcerProductTask task = new AcerProductTask(kategoriMonitor);
        // A String[] passed to execute becomes the varargs array itself, so the cast to String[]
        // in doInBackground holds.
        task.execute(new String[]{""});
    }
}
