/*
 * Starts DetailProduct for the row tapped in the list that LoadProjectorTask fills. It forwards
 * that row's id and price text together with the task's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProjectorItemClickListener4 implements AdapterView.OnItemClickListener {
    final LoadProjectorTask loadTask;
    ProjectorItemClickListener4(LoadProjectorTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onItemClick(  AdapterView<?> parent, View view, int position,long id) {
        // Values come from the clicked row's TextViews, not its position, so the extras match the
        // displayed text.
        String txtidproduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String txtharga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent i = new Intent(loadTask.activity, DetailProduct.class);
        i.putExtra("IDPro", txtidproduct);
        i.putExtra("Harga", txtharga);
        // Taken from the launching intent in LoadProjectorTask; may be null.
        i.putExtra("Email", loadTask.email);
        loadTask.activity.startActivity(i);
    }
}
