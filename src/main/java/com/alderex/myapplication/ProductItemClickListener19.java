/*
 * Opens the DetailProduct activity for a tapped row of the product list that LoadPanasonicInkTask
 * fills. It passes the product id, the displayed price and the user's email as extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductItemClickListener19 implements AdapterView.OnItemClickListener
{
    final LoadPanasonicInkTask task;

    ProductItemClickListener19(final LoadPanasonicInkTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The id and price are read from the row's text views, so they are the strings the adapter
        // rendered, such as a price already formatted as "1.250.000".
        final TextView txtKode = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        final String idPro = txtKode.getText().toString();
        final TextView txtHarga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        final String hargaPro = txtHarga.getText().toString();

        final Intent i = new Intent(task.activity, DetailProduct.class);
        i.putExtra("IDPro", idPro);
        i.putExtra("Harga",hargaPro);
        i.putExtra("Email", task.email);
        task.activity.startActivity(i);
    }
}
