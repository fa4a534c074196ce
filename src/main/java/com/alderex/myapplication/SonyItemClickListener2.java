/*
 * Opens DetailProduct when a row of the SONY list is tapped. The product id and price text are
 * read from that row's views and sent as IDPro and Harga, together with the task's Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SonyItemClickListener2 implements android.widget.AdapterView.OnItemClickListener {
    final LoadSonyProductsTask task;

    SonyItemClickListener2(LoadSonyProductsTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // Reads what the tapped row displays, not the adapter data at position, so Harga carries
        // display text rather than a number.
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
