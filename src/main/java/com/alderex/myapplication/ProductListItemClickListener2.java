/*
 * Opens the detail screen for a tapped product row. It reads the id and shop price from that row's
 * text views and the email from the task it holds.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductListItemClickListener2 implements AdapterView.OnItemClickListener {
    final AntigoresOppoTask holder;

    ProductListItemClickListener2(AntigoresOppoTask holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String idProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String dataHarga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        // The task's activity both builds and starts the intent, so the detail screen opens on top
        // of it.
        Intent intent = new Intent(holder.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", dataHarga);
        intent.putExtra("Email", holder.email);
        holder.activity.startActivity(intent);
    }
}
