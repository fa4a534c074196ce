/*
 * Opens the DetailProduct screen for a tapped row of the list filled by SmartphoneLoader, sending
 * the row's id and price as read back from its views, together with the loader's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SmartphoneItemClickListener3 implements AdapterView.OnItemClickListener {
    final SmartphoneLoader loader;
    SmartphoneItemClickListener3(SmartphoneLoader loader) {
        this.loader = loader;
    }

    public void onItemClick( AdapterView<?> parent, View view, int position, long id){
        // Both values are the row's displayed text, so the price reaches the detail screen as a
        // string exactly as shown.
        TextView textViewIdProduct = view.findViewById(R.id.txtIdProductPosisi);
        String idProduct=textViewIdProduct.getText().toString();
        TextView textViewHarga = view.findViewById(R.id.txtHargaTokoPosisi);
        String harga=textViewHarga.getText().toString();
        Intent otherActivity = new Intent(loader.activity, DetailProduct.class);
        otherActivity.putExtra("IDPro",idProduct);
        otherActivity.putExtra("Harga",harga);
        // Null when the launching intent had no Email extra.
        otherActivity.putExtra("Email",loader.email);
        loader.activity.startActivity(otherActivity);
    }

}
