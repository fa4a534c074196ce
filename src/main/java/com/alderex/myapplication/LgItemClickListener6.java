/*
 * Opens DetailProduct for a tapped row of the LG product list, passing the row's product id as
 * IDPro, the text of its txtHargaTokoPosisi view as Harga and the task's email as Email;
 * LoadLgProductsTask2 installs it in showResult.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class LgItemClickListener6 implements AdapterView.OnItemClickListener {

    final LoadLgProductsTask2 task;

    LgItemClickListener6(LoadLgProductsTask2 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(
            AdapterView<?> listView,
            View view,
            int i,
            long l) {

        // Both values are read from the tapped row's own views, so position i and id l go unused.
        TextView idproduk = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String idProduk = idproduk.getText().toString();
        TextView txtHarga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String toko = txtHarga.getText().toString();

        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduk);
        intent.putExtra("Harga", toko);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
