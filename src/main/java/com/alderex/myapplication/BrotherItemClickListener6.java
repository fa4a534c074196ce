/*
 * Starts the product detail screen for a tapped printer row. It sends the row's product id text,
 * the row's price text and the email held by its load task, which came from the activity's
 * launching intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class BrotherItemClickListener6 implements AdapterView.OnItemClickListener
{
    final BrotherPrinterLoadTask task;
    BrotherItemClickListener6(BrotherPrinterLoadTask task)
    {
        this.task = task;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Read straight from the tapped row's views, so the values match what that row shows on
        // screen.
        TextView txtIdProduct = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String idproduk = txtIdProduct.getText().toString();

        TextView txtHarga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String hrgPro = txtHarga.getText().toString();

        Intent intentDetail = new Intent(task.printer, DetailProduct.class);
        intentDetail.putExtra("IDPro", idproduk);
        intentDetail.putExtra("Harga", hrgPro);
        intentDetail.putExtra("Email",task.email);
        task.printer.startActivity(intentDetail);
    }
}
