/*
 * Opens the product detail screen for a row tapped in the list that LoadAntigoresProductsTask2
 * filled. It reads the product id and price back out of that row's own text views and passes them
 * on with the email the task took from the activity's intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AntigoresItemClickListener13 implements android.widget.AdapterView.OnItemClickListener {
    final LoadAntigoresProductsTask2 task;

    AntigoresItemClickListener13(LoadAntigoresProductsTask2 loadAntigoresProductsTask) {
        this.task = loadAntigoresProductsTask;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Both values come from the tapped row's views, not from the adapter position, so the row
        // layout must contain these two ids.
        TextView txtIdProduct = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        TextView txtHarga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String idProduct = txtIdProduct.getText().toString();
        String harga = txtHarga.getText().toString();
        Intent intent = new Intent(this.task.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", this.task.email);
        this.task.activity.startActivity(intent);
    }
}
