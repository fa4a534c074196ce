/*
 * Opens DetailProduct for a tapped row of the monitor list. It passes the row's product id and
 * shown price, read back from the row's TextViews, along with the Email that MonitorLoadTask took
 * from its screen's launching intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MonitorItemClickListener2 implements AdapterView.OnItemClickListener {

    final MonitorLoadTask task;

    MonitorItemClickListener2(MonitorLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values are read from the tapped row view rather than from the adapter data, so the
        // row layout must hold both ids. Harga is the formatted display text, not a number.
        final String IDProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        final String HargaToko = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        final Intent intent = new Intent(this.task.activity, DetailProduct.class);
        intent.putExtra("IDPro", IDProduct);
        intent.putExtra("Harga", HargaToko);
        intent.putExtra("Email", this.task.Email);
        this.task.activity.startActivity(intent);
    }
}
