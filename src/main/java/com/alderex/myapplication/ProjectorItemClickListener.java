/*
 * Opens DetailProduct for a tapped product row, passing the row's id and price text plus an email
 * as IDPro, Harga and Email. The activity and email are copied once at construction, from either a
 * ProjectorProductTask or a ProjectorLoadTask, so the listener keeps no reference to the task
 * itself.
 */
package com.alderex.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProjectorItemClickListener implements AdapterView.OnItemClickListener{
    final Activity activity;
    final String email;

    ProjectorItemClickListener(ProjectorProductTask task){
        this.activity = task.activity;
        this.email = task.email;
    }

    /**
     * Takes the same two values from a ProjectorLoadTask, so both kinds of task can install this
     * listener.
     */
    ProjectorItemClickListener(ProjectorLoadTask loadTask) {
        this.activity = loadTask.activity;
        this.email = loadTask.email;
    }

    /**
     * The id and price come from the tapped row's text views, not from position i or id l. Harga
     * is the displayed text, such as 1.500.000.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        TextView txtIdProduct = view.findViewById(R.id.txtIdProductPosisi);
        String idProduct  = txtIdProduct.getText().toString();

        TextView txtHarga = view.findViewById(R.id.txtHargaTokoPosisi);
        String harga  = txtHarga.getText().toString();

        Intent intent = new Intent(activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", email);
        activity.startActivity(intent);
    }
}
