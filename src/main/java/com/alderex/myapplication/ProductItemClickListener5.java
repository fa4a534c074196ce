/*
 * Opens DetailProduct for a tapped row of the list LoadAcerTask fills, passing the row's id and
 * price along with the task's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductItemClickListener5 implements AdapterView.OnItemClickListener {
    final LoadAcerTask task;

    ProductItemClickListener5(LoadAcerTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        // Both values are read from the tapped row's TextViews, not from the adapter, so position
        // and rowId are unused and the price is sent as its displayed text.
        TextView TxtId = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String id = TxtId.getText().toString();

        TextView TxtHarga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String harga = TxtHarga.getText().toString();

        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", id);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
