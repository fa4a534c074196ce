/*
 * Handles a tap on a product list row. It reads the product id and the displayed price from the
 * tapped row's text views, then starts DetailProduct from task.activity with those values and
 * task.email as extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductItemClickListener21 implements AdapterView.OnItemClickListener {
    final KategoriBateraiLoader task;
    ProductItemClickListener21(KategoriBateraiLoader task) {
        this.task = task;
    }
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final TextView TxtIdPro = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        // The values come from the row's own views; position and id are not used.
        final TextView txtHarga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String idProduct = TxtIdPro.getText().toString();
        String harga = txtHarga.getText().toString();
        Intent intent = new Intent(task.activity,DetailProduct.class);
        intent.putExtra("IDPro",idProduct);
        intent.putExtra("Harga",harga);
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);
    }
}
