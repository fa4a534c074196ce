/*
 * Starts DetailProduct when a row is tapped. It passes the row's id and price text plus the email
 * read from task.email of the ProdukLoadTask2 it was built with.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProdukItemClickListener5 implements AdapterView.OnItemClickListener{
    final ProdukLoadTask2 task;

    ProdukItemClickListener5(ProdukLoadTask2 produkloadtask2)
    {
        task = produkloadtask2;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Values come from the tapped row's TextViews rather than from the item at position, so
        // they match what is displayed.
        String idProduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent i = new Intent(task.activity,DetailProduct.class);
        i.putExtra("IDPro",idProduct);
        i.putExtra("Harga",harga);
        i.putExtra("Email",task.email);
        task.activity.startActivity(i);
    }

}
