/*
 * Opens DetailProduct for the tapped row of the product list, reading the id and price from that
 * row's TextViews and taking the activity and email from the LoadProductsTask3 that attached it.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductClickListener2 implements AdapterView.OnItemClickListener {

    final LoadProductsTask3 productListTask;

    ProductClickListener2 (LoadProductsTask3 productListTask) {

        this.productListTask = productListTask;
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        // Read from the row's view, not from the adapter data at position, so the values sent are
        // exactly the text shown.
        final String IDPro = ((TextView)v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        // This is the dot-grouped display string, such as 1.500.000, not a number.
        final String Harga = ((TextView)v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(productListTask.activity, DetailProduct.class);
        intent.putExtra("IDPro", IDPro);
        intent.putExtra("Harga", Harga);
        intent.putExtra("Email",productListTask.email);
        productListTask.activity.startActivity(intent);
    }
}
