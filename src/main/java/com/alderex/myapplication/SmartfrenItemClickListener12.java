/*
 * Opens DetailProduct when a row of the list built by SmartfrenProductLoader3 is tapped,
 * forwarding that row's product id, price and the loader's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SmartfrenItemClickListener12  implements AdapterView.OnItemClickListener {
    final SmartfrenProductLoader3 loader;
    SmartfrenItemClickListener12(SmartfrenProductLoader3 loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's position is not used; id and price are taken from its TextViews, so the price
        // travels as the displayed text rather than as a number.
        TextView txtIdProduct = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        TextView txtHargaProduct = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String idProduct = txtIdProduct.getText().toString();
        String mHarga = txtHargaProduct.getText().toString();
        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", mHarga);
        intent.putExtra("Email", loader.email);
        loader.activity.startActivity(intent);
    }
}
