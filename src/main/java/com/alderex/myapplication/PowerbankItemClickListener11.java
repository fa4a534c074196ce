/*
 * Launches the product detail screen for a clicked power bank row, passing the row's product id
 * and price and the email held by the LoadPowerbankTask4 that installed this listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PowerbankItemClickListener11 implements AdapterView.OnItemClickListener {
    final LoadPowerbankTask4 task;

    PowerbankItemClickListener11(LoadPowerbankTask4 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // The extras are read as the text of the clicked row's views, not fetched by position, so
        // the detail screen receives exactly what the row shows.
        TextView tvIDProduct = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String IdProduct = tvIDProduct.getText().toString();
        TextView tvHarga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String Harga = tvHarga.getText().toString();

        Intent i = new Intent(task.activity, DetailProduct.class);
        i.putExtra("IDPro",IdProduct);
        i.putExtra("Harga",Harga);
        i.putExtra("Email",task.email);
        task.activity.startActivity(i);
    }
}
