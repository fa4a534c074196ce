/*
 * Opens DetailProduct for a tapped row in the list that LoadEpsonTabletTask binds, passing the
 * row's product id as IDPro, its price as Harga and the task's email as Email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class EpsonTabletItemClickListener2 implements AdapterView.OnItemClickListener {
    final LoadEpsonTabletTask task;

    EpsonTabletItemClickListener2(LoadEpsonTabletTask loadEpsonTabletTask) {
        task = loadEpsonTabletTask;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Values are taken from the tapped row's text views; position i and row id j are not used,
        // so the adapter is never queried.
        String idProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
