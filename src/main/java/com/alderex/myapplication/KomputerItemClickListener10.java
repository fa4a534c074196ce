/*
 * Opens the product detail screen for a tapped row of the computer list, once
 * KomputerLoadTask3.showResults has set this listener on the list. It passes the row's product id
 * and price text, plus the email the load task copied from its launching intent, as the extras
 * IDPro, Harga and Email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

//Untuk Membuat Aksi Klik Di Setiap Listview Produk Komputer
class KomputerItemClickListener10 implements AdapterView.OnItemClickListener {
    final KomputerLoadTask3 loadTask;

    KomputerItemClickListener10(KomputerLoadTask3 load) {
        loadTask = load;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
        TextView IdProduct = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String IdPro = IdProduct.getText().toString();
        TextView hargaProduk = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String Harga = hargaProduk.getText().toString();
        Intent gantiActivity = new Intent(loadTask.activity, DetailProduct.class);
        gantiActivity.putExtra("IDPro", IdPro);
        gantiActivity.putExtra("Harga", Harga);
        gantiActivity.putExtra("Email",loadTask.email);
        // The load task's activity starts the detail screen, so the detail screen opens on top of
        // the product list.
        loadTask.activity.startActivity(gantiActivity);
    }

}
