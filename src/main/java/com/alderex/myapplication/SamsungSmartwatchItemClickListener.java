/*
 * Turns a tap on a Samsung smartwatch row into a DetailProduct launch, using the load task's
 * activity as the context and its captured email for the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SamsungSmartwatchItemClickListener implements AdapterView.OnItemClickListener {
    SamsungSmartwatchItemClickListener(SamsungSmartwatchLoadTask task) {
        loadTask = task;
    }

    /**
     * Id and price come from the row's text views, not from position i, so Harga is display text
     * such as "2.500.000".
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        TextView temp = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String IDPro = temp.getText().toString();

        temp = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String Harga = temp.getText().toString();

        Intent intent = new Intent(loadTask.activity, DetailProduct.class);
        intent.putExtra("IDPro", IDPro);
        intent.putExtra("Harga", Harga);
        // The task read this email once in its constructor, so it is null if the list screen was
        // opened without one.
        intent.putExtra("Email", loadTask.email);
        loadTask.activity.startActivity(intent);
    }

    final SamsungSmartwatchLoadTask loadTask;
}
