/*
 * Turns a tap on a row of the product list into the product detail screen. It passes the row's
 * product id, its store price and the user's email as extras, and the task that fills the list
 * installs it.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class OppoItemClickListener8 implements AdapterView.OnItemClickListener {

    final OppoProductTask2 task;

    OppoItemClickListener8(OppoProductTask2 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Id and price come from the tapped row's views, not from a lookup by position i, so they
        // are the text that row currently holds.
        TextView txtIdProduct = view.findViewById(R.id.txtIdProductPosisi);
        String kode = txtIdProduct.getText().toString();
        TextView harga = view.findViewById(R.id.txtHargaTokoPosisi);
        String hargaToko = harga.getText().toString();

        Intent intent = new Intent(task.activity, DetailProduct.class);
        // Mengirim pilihan data yang kita klik ke halaman selanjutnya
        intent.putExtra("IDPro", kode);
        intent.putExtra("Harga", hargaToko);
        intent.putExtra("Email", task.email);
        // Jalankan activity detail
        task.activity.startActivity(intent);
    }

}
