/*
 * Opens the product detail screen for a tapped row of the Dell headset list, passing the row's
 * product id, its store price and the user's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class DellClickListener2 implements AdapterView.OnItemClickListener {

    final DellLoadTask2 task;

    DellClickListener2(DellLoadTask2 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Values are read from the tapped row's visible text views instead of looking the item up
        // by position.
        TextView txtIDProduk = view.findViewById(R.id.txtIdProductPosisi);
        TextView txtHarga = view.findViewById(R.id.txtHargaTokoPosisi);

        String IDProduk = txtIDProduk.getText().toString();
        String Harga = txtHarga.getText().toString();

        Intent intent = new Intent(task.headset, DetailProduct.class);
        intent.putExtra("IDPro", IDProduk);
        intent.putExtra("Harga", Harga);
        // The task read this email from the "Email" extra of the list screen's intent.
        intent.putExtra("Email", task.email);
        task.headset.startActivity(intent);

    }
}
