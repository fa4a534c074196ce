/*
 * Handles taps on rows listed by HuaweiProductsTask. It reads the id and price text from the
 * tapped row and opens DetailProduct with those values and the task's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AllProductsItemClickListener implements AdapterView.OnItemClickListener {

    final HuaweiProductsTask task;

    AllProductsItemClickListener(HuaweiProductsTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // read the product id and price from the clicked row
        String idproduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaProduk = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        // open another activity to show product's information
        Intent intent = new Intent(task.activity, DetailProduct.class);
        // Values go out as the text the row shows, so the price is a formatted string, not a
        // number. Email is null when the screen was started without one.
        intent.putExtra("IDPro", idproduct);
        intent.putExtra("Harga", hargaProduk);
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);
    }
}
