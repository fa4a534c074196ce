/*
 * Opens DetailProduct when a row of the list bound by LoadLenovoProductsTask is tapped, passing
 * that row's txtIdProductPosisi and txtHargaTokoPosisi texts and the task's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class LenovoItemClickListener3 implements AdapterView.OnItemClickListener {
    final LoadLenovoProductsTask task;

    LenovoItemClickListener3(LoadLenovoProductsTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Values come from the row view's displayed text, not from a ProductItem, so the price is
        // passed as whatever string that TextView shows.
        String idProduk = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaProduk = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent nextIntent = new Intent(task.activity, DetailProduct.class);
        nextIntent.putExtra("IDPro", idProduk);
        nextIntent.putExtra("Harga", hargaProduk);
        nextIntent.putExtra("Email", task.email);
        task.activity.startActivity(nextIntent);
    }
}
