/*
 * Opens the product detail screen for a tapped row of the list filled by BrotherProductTask4,
 * passing the row's product id, its outlet-price text and the user email held by the task that
 * installed this listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class BrotherItemClickListener16 implements AdapterView.OnItemClickListener {

    private final BrotherProductTask4 task;

    BrotherItemClickListener16(BrotherProductTask4 task){
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        TextView idProduk = view.findViewById(R.id.txtIdProductPosisi);
        // Both values are whatever text the tapped row's views hold, so DetailProduct receives
        // strings and never the raw database prices.
        String produkId = idProduk.getText().toString();

        TextView hargaToko = view.findViewById(R.id.txtHargaTokoPosisi);
        String hargaTokoProduk = hargaToko.getText().toString();

        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro",produkId);
        intent.putExtra("Harga",hargaTokoProduk);
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);
    }

}
