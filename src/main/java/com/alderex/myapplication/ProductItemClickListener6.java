/*
 * Opens DetailProduct for a tapped list row. It reads the product id and store price from that
 * row's own TextViews and passes the email held by the ProductLoadTask3 that installed this
 * listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductItemClickListener6 implements AdapterView.OnItemClickListener {

    final ProductLoadTask3 task;

    ProductItemClickListener6(ProductLoadTask3 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The values come from the clicked row view, not from the adapter position, so the row
        // layout must contain both ids or findViewById returns null.
        TextView idProduct = view.findViewById(R.id.txtIdProductPosisi);
        String IdPro = idProduct.getText().toString();

        TextView Prices = view.findViewById(R.id.txtHargaTokoPosisi);
        String Harga = Prices.getText().toString();

        Intent intent = new Intent(task.powerbank, DetailProduct.class);
        intent.putExtra("IDPro", IdPro);
        intent.putExtra("Harga", Harga);
        intent.putExtra("Email", task.email); //get Email
        task.powerbank.startActivity(intent);
    }
}
