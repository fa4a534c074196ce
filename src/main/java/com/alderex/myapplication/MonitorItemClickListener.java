/*
 * Opens the product detail screen for a tapped row, passing its product ID, its shown store price
 * and the user's email as the extras IDPro, Harga and Email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MonitorItemClickListener implements AdapterView.OnItemClickListener {

    private final MonitorProductLoader task;

    MonitorItemClickListener(MonitorProductLoader asyncTask) {
        this.task = asyncTask;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The values come from the row view's text fields, not from position or id, so they match
        // what the row shows.
        final String IDSel =((TextView) view
                .findViewById(R.id.txtIdProductPosisi)).getText().toString();
        final String hargasel =((TextView) view
                .findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.monitor,DetailProduct.class);
        intent.putExtra("IDPro",IDSel);
        intent.putExtra("Harga",hargasel);
        intent.putExtra("Email",task.email);
        task.monitor.startActivity(intent);
    }
}
