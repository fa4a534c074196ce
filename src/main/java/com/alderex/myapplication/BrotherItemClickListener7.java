/*
 * Opens DetailProduct for a tapped row of the list that BrotherProductTask builds. It passes the
 * row's product id, its price text and the task's email as the extras IDPro, Harga and Email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class BrotherItemClickListener7 implements AdapterView.OnItemClickListener{
    final BrotherProductTask task;

    BrotherItemClickListener7(BrotherProductTask task){
        this.task = task;
    }

    /**
     * Both values are read from the tapped row's own text views, not from position i or id l.
     * Harga therefore carries the formatted text the row displays, such as 1.500.000.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        TextView txtIdProduct = view.findViewById(R.id.txtIdProductPosisi);
        String idProduct  = txtIdProduct.getText().toString();

        TextView txtHarga = view.findViewById(R.id.txtHargaTokoPosisi);
        String harga  = txtHarga.getText().toString();

        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
