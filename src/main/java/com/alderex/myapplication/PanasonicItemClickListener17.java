/*
 * Opens the product detail screen when a row of the list filled by PanasonicProductLoadTask2 is
 * tapped, and forwards the task's email as "Email".
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PanasonicItemClickListener17 implements AdapterView.OnItemClickListener {
    final PanasonicProductLoadTask2 task;

    PanasonicItemClickListener17(PanasonicProductLoadTask2 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id and price are read from the tapped row's views rather than by position, and are
        // sent as "IDPro" and "Harga".
        TextView txtIdProduct = view.findViewById(R.id.txtIdProductPosisi);
        String idproduct = txtIdProduct.getText().toString();
        TextView txtHarga = view.findViewById(R.id.txtHargaTokoPosisi);
        String harga = txtHarga.getText().toString();

        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro",idproduct);
        intent.putExtra("Harga",harga);
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);
    }
}
