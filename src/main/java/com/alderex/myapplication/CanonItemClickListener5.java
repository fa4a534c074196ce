/*
 * Responds to a tap on a printer row by opening DetailProduct. It passes the row's product id
 * text, the row's price text and the email that its load task captured from the activity's
 * launching intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CanonItemClickListener5 implements AdapterView.OnItemClickListener
{
    final CanonPrinterLoadTask task;
    CanonItemClickListener5(CanonPrinterLoadTask task)
    {
        this.task = task;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Both fields come from the views of the tapped row itself, not from the adapter by
        // position.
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
