/*
 * When a row of the product list is tapped, reads the product id and store price from that row's
 * text views. It opens DetailProduct with those two values and the email held by the
 * ProductLoadTask8 that installed this listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductItemClickListener25 implements AdapterView.OnItemClickListener {
    final ProductLoadTask8 task;
    ProductItemClickListener25(ProductLoadTask8 task){
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> param, View v, int position, long id) {
        // Values come from the tapped row's views, not from position or id, so if the row layout
        // lacks either text view, findViewById returns null and this line throws.
        String IdProduct = ((TextView) v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String Harga = ((TextView) v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent ShowProduct = new Intent(task.activity, DetailProduct.class);
        ShowProduct.putExtra("IDPro", IdProduct);
        ShowProduct.putExtra("Harga", Harga);
        ShowProduct.putExtra("Email", task.email);
        task.activity.startActivity(ShowProduct);
    }
}
