/*
 * Opens the product detail screen for a tapped row of the printer list. It passes the row's
 * product id, the row's price text and the email that the owning load task read from the
 * activity's launching intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AllItemClickListener5 implements AdapterView.OnItemClickListener
{
    final AllPrinterLoadTask2 task;
    AllItemClickListener5(AllPrinterLoadTask2 task)
    {
        this.task = task;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Values come from the tapped row's own views, not from position or id, so they match
        // whatever that row currently displays.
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
