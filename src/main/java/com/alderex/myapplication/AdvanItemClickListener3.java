/*
 * Opens the detail screen for a tapped row of the list that AdvanProductTask fills. It forwards
 * the row's product id, its price text and the task's user email as extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AdvanItemClickListener3 implements AdapterView.OnItemClickListener {
    final AdvanProductTask task;

    AdvanItemClickListener3(AdvanProductTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The id and price come from the tapped row's text views, so Harga is the displayed text
        // rather than a number.
        String IDPro = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String HARGAPRO = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent detail = new Intent(task.kategoriMonitor, DetailProduct.class);
        detail.putExtra("IDPro", IDPro);
        detail.putExtra("Harga", HARGAPRO);
        detail.putExtra("Email", task.email);
        task.kategoriMonitor.startActivity(detail);
    }
}
