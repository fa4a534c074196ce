/*
 * Launches DetailProduct for a tapped row in the list LoadSpeakerTask2 binds. It passes the row's
 * product id, its price and the email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SpeakerItemClickListener6 implements AdapterView.OnItemClickListener {
    final LoadSpeakerTask2 loadTask;
    SpeakerItemClickListener6(LoadSpeakerTask2 loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onItemClick(  AdapterView<?> parent, View view, int position,long id) {
        // Reads from the tapped row's views instead of looking up position, so the extras match
        // what the row displays.
        String txtidproduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String txtharga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent i = new Intent(loadTask.activity, DetailProduct.class);
        i.putExtra("IDPro", txtidproduct);
        i.putExtra("Harga", txtharga);
        // Read by the task from its launching intent; null when absent.
        i.putExtra("Email", loadTask.email);
        loadTask.activity.startActivity(i);
    }
}
