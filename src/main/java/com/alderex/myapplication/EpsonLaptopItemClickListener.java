/*
 * Opens DetailProduct for a tapped row in the list that LoadEpsonLaptopTask binds, passing the
 * row's product id as IDPro, its price as Harga and the task's email as Email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class EpsonLaptopItemClickListener implements AdapterView.OnItemClickListener {
    final LoadEpsonLaptopTask task;

    EpsonLaptopItemClickListener(LoadEpsonLaptopTask loadEpsonLaptopTask) {
        task = loadEpsonLaptopTask;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The id and price come from the row's displayed text, not from position i or row id j, so
        // they match what the user tapped.
        String idProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
