/*
 * Opens DetailProduct for a tapped row of the ASUS list, sending the product id and store price
 * from the row's TextViews along with the email held by AsusMousepadLoadTask.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AsusItemClickListener5 implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
        // The values are read from the row's displayed text, so the row needs both TextView ids.
        TextView kode = (TextView) v.findViewById(R.id.txtIdProductPosisi);
        String ambilKode = kode.getText().toString();

        TextView harga = (TextView) v.findViewById(R.id.txtHargaTokoPosisi);
        String ambilHarga = harga.getText().toString();

        // The task's activity supplies the context and starts the detail screen.
        Intent toDetail = new Intent(task.activity, DetailProduct.class);
        toDetail.putExtra("IDPro", ambilKode);
        toDetail.putExtra("Harga", ambilHarga);
        toDetail.putExtra("Email", task.email);
        task.activity.startActivity(toDetail);
    }
    AsusItemClickListener5(AsusMousepadLoadTask asusMousepadLoadTask) {
        task = asusMousepadLoadTask;
    }
    final AsusMousepadLoadTask task;
}
