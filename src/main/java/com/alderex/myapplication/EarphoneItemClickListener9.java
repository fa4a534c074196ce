/*
 * Opens DetailProduct for a tapped earphone row, passing the row's product id and price text plus
 * the email ProductEarphoneTask read from its activity's launching intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class EarphoneItemClickListener9 implements AdapterView.OnItemClickListener {
    final ProductEarphoneTask task;

    EarphoneItemClickListener9(ProductEarphoneTask task) {
        this.task = task;
    }
    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
        // Values come from the tapped row's own views rather than from position, so the row layout
        // must hold both ids or findViewById returns null.
        TextView textTampil = (TextView) v.findViewById(R.id.txtIdProductPosisi);
        String idProduct = textTampil.getText().toString();
        TextView textTokoharga = (TextView) v.findViewById(R.id.txtHargaTokoPosisi);
        String hargaToko = textTokoharga.getText().toString();


        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", hargaToko);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);


    }
}
