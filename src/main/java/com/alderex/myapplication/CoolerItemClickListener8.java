/*
 * Reacts to a tap in the cooler list set up by CoolerProductTask2 by starting DetailProduct with
 * the row's id and price text and with the email the task took from the activity's intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CoolerItemClickListener8 implements AdapterView.OnItemClickListener {

    final CoolerProductTask2 task;

    CoolerItemClickListener8(CoolerProductTask2 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // The id and price come from the row's TextViews rather than the ProductItem; if the row
        // has no view with either id, findViewById gives null and getText throws.
        TextView txtIdProduct = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String idProduct = txtIdProduct.getText().toString();
        TextView txtHarga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String harga = txtHarga.getText().toString();

        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
