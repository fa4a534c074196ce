/*
 * Opens DetailProduct for a tapped row in the list that LoadEpsonInkTask binds, passing the row's
 * product id as IDPro, its price as Harga and the task's email as Email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class EpsonInkItemClickListener implements AdapterView.OnItemClickListener {
    final LoadEpsonInkTask task;

    EpsonInkItemClickListener(LoadEpsonInkTask loadEpsonInkTask) {
        task = loadEpsonInkTask;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Both values are read from the tapped row's own text views, so position i and row id j
        // are not needed.
        String idProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
