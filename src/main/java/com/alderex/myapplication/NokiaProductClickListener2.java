/*
 * Opens DetailProduct when a row of the NokiaProductLoader5 list is tapped. It sends the tapped
 * row's product ID and displayed price, plus the email that the loader read from its launching
 * intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class NokiaProductClickListener2 implements AdapterView.OnItemClickListener {

    final NokiaProductLoader5 loader;

    NokiaProductClickListener2(NokiaProductLoader5 loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The values are read from the tapped row's own TextViews rather than by position, so the
        // price is sent as the text shown, not as a number.
        TextView tampungID = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String productID = tampungID.getText().toString();
        TextView tampungHarga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String harga = tampungHarga.getText().toString();

        // loader.activity is the screen used as the Context. IDPro,
        // Harga and Email are the extra keys sent.
        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", productID);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", loader.email);
        loader.activity.startActivity(intent);
    }
}
