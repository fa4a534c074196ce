/*
 * Starts DetailProduct for a tapped row of the TOSHIBA list. It takes the product id and price
 * text from the row's views and sends them as IDPro and Harga, plus the task's Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ToshibaItemClickListener2 implements android.widget.AdapterView.OnItemClickListener {
    final LoadToshibaProductsTask task;

    ToshibaItemClickListener2(LoadToshibaProductsTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tapped row's TextViews are read instead of the adapter item, so Harga carries the
        // text shown on screen, not a number.
        TextView productIdView = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        TextView priceView = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);

        String productId = productIdView.getText().toString();
        String productPrice = priceView.getText().toString();

        Intent detailIntent = new Intent(task.activity, DetailProduct.class);
        detailIntent.putExtra("IDPro", productId);
        detailIntent.putExtra("Harga", productPrice);
        detailIntent.putExtra("Email", task.email);

        task.activity.startActivity(detailIntent);
    }
}
