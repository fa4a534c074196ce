/*
 * Handles a tap on a row of the tongsis product list. It takes the product id and price text shown
 * in the tapped row and opens DetailProduct with them and the stored email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class TongsisItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * This field holds the loader, not a screen. activity.activity is the ProdukHuawei screen used
     * to start DetailProduct, and activity.email is forwarded with the intent.
     */
    final TongsisProductLoader activity;

    TongsisItemClickListener(TongsisProductLoader activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View viewClicked, int position, long id) {
        TextView textIdProduct = (TextView) viewClicked.findViewById(R.id.txtIdProductPosisi);
        String idProduct = textIdProduct.getText().toString();
        TextView txtHarga = (TextView) viewClicked.findViewById(R.id.txtHargaTokoPosisi);
        // This is the row's displayed price text, with dots as group separators, not a raw number.
        String harga = txtHarga.getText().toString();
        Intent detail = new Intent(activity.activity,DetailProduct.class);
        detail.putExtra("IDPro",idProduct);
        detail.putExtra("Harga",harga);
        detail.putExtra("Email",activity.email);
        activity.activity.startActivity(detail);
    }
}
