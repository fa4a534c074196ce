/*
 * Opens DetailProduct for a tapped row of the OPPO list that OppoProductTask5.displayProducts
 * fills. The row's shown id and price, plus the task's email, go along as extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

class OppoItemClickListener15 implements AdapterView.OnItemClickListener {

    final OppoProductTask5 task;

    OppoItemClickListener15(final OppoProductTask5 task) {

        this.task = task;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final android.view.View view, final int i, final long l) {
        // Values are read from the tapped row's own TextViews as the adapter bound them, so
        // position i and id l go unused.
        final TextView txtIdProduct = view.findViewById(R.id.txtIdProductPosisi);
        final TextView txtHarga = view.findViewById(R.id.txtHargaTokoPosisi);
        final String idProduct = txtIdProduct.getText().toString();
        final String harga = txtHarga.getText().toString();

        final Intent intent = new Intent(task.activity, DetailProduct.class);

        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", task.email);

        task.activity.startActivity(intent);

    }

}
