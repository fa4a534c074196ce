/*
 * Opens the product detail screen when a row in the list filled by AntigoresProductLoadTask2 is
 * tapped, and passes the task's email along as the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AntigoresItemClickListener9 implements AdapterView.OnItemClickListener {
    final AntigoresProductLoadTask2 task;

    AntigoresItemClickListener9(AntigoresProductLoadTask2 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id and price are read from the tapped row's own views rather than looked up by
        // position, and are sent as "IDPro" and "Harga".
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
