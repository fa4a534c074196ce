/*
 * Opens DetailProduct when a row of the smartphone list is tapped, passing the row's product id,
 * its shown price and the email held by SmartphoneLoadTask3.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SmartphoneItemClickListener10 implements android.widget.AdapterView.OnItemClickListener {

    final SmartphoneLoadTask3 owner;

    SmartphoneItemClickListener10(SmartphoneLoadTask3 owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Values come from the tapped row's views rather than its position, so the row layout must
        // contain both of these ids.
        TextView txtIdProduct = view.findViewById(R.id.txtIdProductPosisi);
        TextView txtPrice = view.findViewById(R.id.txtHargaTokoPosisi);

        String idProduct = txtIdProduct.getText().toString();
        String price = txtPrice.getText().toString();

        Intent intent = new Intent(owner.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", price);
        intent.putExtra("Email", owner.email);
        owner.activity.startActivity(intent);
    }
}
