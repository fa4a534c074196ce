/*
 * Opens DetailProduct for a tapped row of the list LoadModemTask2 fills, passing that row's
 * product id and price and the task's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ModemItemClickListener11 implements AdapterView.OnItemClickListener {

    final LoadModemTask2 task;

    ModemItemClickListener11(LoadModemTask2 task) {
        this.task = task;
    }

    @Override
    public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
        // Both values are read from the tapped row's text views rather than by position, so they
        // match what that row displays.
        String id_prod = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent go = new Intent(task.activity, DetailProduct.class);
        go.putExtra("IDPro",id_prod);
        go.putExtra("Harga",harga);
        // Null when the launching intent had no Email extra.
        go.putExtra("Email",task.email);
        task.activity.startActivity(go);
    }
}
