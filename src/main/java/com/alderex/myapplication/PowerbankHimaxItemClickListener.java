/*
 * Opens the product detail screen when a row from the HIMAX loading task is tapped, sending the
 * product id, the price text and the task's email as extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PowerbankHimaxItemClickListener implements AdapterView.OnItemClickListener {
    final LoadPowerbankHimaxTask task;

    PowerbankHimaxItemClickListener(LoadPowerbankHimaxTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Values are pulled from text views within the tapped row, with position and id left
        // unused, so they carry the row's displayed text.
        String IDProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String Harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.activity,DetailProduct.class);
        intent.putExtra("IDPro",IDProduct);
        intent.putExtra("Harga",Harga);
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);
    }
}
