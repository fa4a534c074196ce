/*
 * Opens DetailProduct when a row of the product list is tapped. It passes the id and price text
 * read from that row's views, plus the email held by the task that filled the list.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductItemClickListener4 implements AdapterView.OnItemClickListener
{
    final LoadProductsTask2 task;

    ProductItemClickListener4(LoadProductsTask2 task)
    {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The values are read from the row's TextViews rather than looked up by position i, so
        // they match what the row shows.
        TextView idProdukView = view.findViewById(R.id.txtIdProductPosisi);
        String idProduk = idProdukView.getText().toString();
        TextView HargaProdukView = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String Harga = HargaProdukView.getText().toString();

        Intent intent = new Intent(task.ponsel, DetailProduct.class);
        intent.putExtra("IDPro", idProduk);
        intent.putExtra("Harga", Harga);
        intent.putExtra("Email", task.email);

        task.ponsel.startActivity(intent);
    }
}
