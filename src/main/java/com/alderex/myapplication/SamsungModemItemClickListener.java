/*
 * Opens the product detail screen for a tapped row of the modem list, reading the id and price
 * from that row's own text views and sending them with the task's email as the IDPro, Harga and
 * Email extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SamsungModemItemClickListener implements AdapterView.OnItemClickListener {
    final SamsungModemLoadTask task;

    SamsungModemItemClickListener(SamsungModemLoadTask task){
        this.task=task;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values come from the tapped row view, so they match what that row shows.
        TextView txtIdProduct = view.findViewById(R.id.txtIdProductPosisi);
        String idnya = txtIdProduct.getText().toString();
        TextView txtHarga = view.findViewById(R.id.txtHargaTokoPosisi);
        String namaHarga = txtHarga.getText().toString();

        Intent detailIntent = new Intent(task.activity,DetailProduct.class);
        detailIntent.putExtra("IDPro",idnya);
        detailIntent.putExtra("Harga",namaHarga);
        detailIntent.putExtra("Email",task.email);
        task.activity.startActivity(detailIntent);
    }
}
