/*
 * Starts DetailProduct when a row of the list that ProjectorLoadTask2 fills is tapped. It sends
 * that row's id and price texts and the email the task read from the screen's launching intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProjectorItemClickListener2 implements AdapterView.OnItemClickListener {
    final ProjectorLoadTask2 task;

    ProjectorItemClickListener2(ProjectorLoadTask2 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Both values come from text views inside the tapped row; the position and id arguments
        // play no part in choosing the product.
        TextView txtIDPro = (TextView)view.findViewById(R.id.txtIdProductPosisi);
        String idPro = txtIDPro.getText().toString();
        TextView txtHarga = (TextView)view.findViewById(R.id.txtHargaTokoPosisi);
        String harga = txtHarga.getText().toString();
        final Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", idPro);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
