/*
 * Opens the product detail screen for a tapped row of the earphone list. It passes the row's
 * product id and shown price, plus the email that LoadLenovoTask read from its intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class LenovoItemClickListener19 implements AdapterView.OnItemClickListener
{

    final LoadLenovoTask task;

    LenovoItemClickListener19(LoadLenovoTask task)
    {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The id and price are read from the tapped row's own views, so both are the strings
        // exactly as the row displays them, not values looked up by position.
        TextView txtIdProduct = view.findViewById(R.id.txtIdProductPosisi);
        String ProdukId = txtIdProduct.getText().toString();
        TextView txtHarga = view.findViewById(R.id.txtHargaTokoPosisi);
        String HargaToko = txtHarga.getText().toString();
        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", ProdukId);
        intent.putExtra("Harga", HargaToko);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
