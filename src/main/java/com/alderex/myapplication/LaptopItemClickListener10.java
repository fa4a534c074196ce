/*
 * Opens the DetailProduct screen when a row of the Laptop product list is tapped. It passes the
 * row's product id and price text, plus the email the loader read from the activity's intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class LaptopItemClickListener10 implements AdapterView.OnItemClickListener {
    final LaptopProductLoader5 task;

    LaptopItemClickListener10(LaptopProductLoader5 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Both values are read from the tapped row's TextViews, so position and id are not used.
        String idproduct = ((TextView) v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hrgproduk = ((TextView) v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", idproduct);
        intent.putExtra("Harga", hrgproduk);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
