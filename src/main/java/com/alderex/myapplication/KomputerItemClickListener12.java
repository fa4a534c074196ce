/*
 * Opens DetailProduct for the tapped row of the product list. It passes the row's product id, its
 * shown store price and the email held by the load task.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class KomputerItemClickListener12 implements android.widget.AdapterView.OnItemClickListener {
    final KomputerLoadTask4 task;
    KomputerItemClickListener12(KomputerLoadTask4 task) {
        this.task = task;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The extras carry the text the row's own TextViews show. They are not taken from the
        // ProductItem or the tapped position.
        TextView temp = view.findViewById(R.id.txtIdProductPosisi);
        String IdProduct = temp.getText().toString();
        TextView txtPrice = view.findViewById(R.id.txtHargaTokoPosisi);
        String price = txtPrice.getText().toString();


        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro",IdProduct);
        intent.putExtra("Harga",price);
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);
    }
}
