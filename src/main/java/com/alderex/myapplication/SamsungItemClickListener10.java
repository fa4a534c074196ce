/*
 * Handles a tap on a row of the list SamsungProductLoader4 fills by starting DetailProduct with
 * the row's product id, its price text and the loader's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SamsungItemClickListener10  implements AdapterView.OnItemClickListener {
    final SamsungProductLoader4 loader;
    SamsungItemClickListener10(SamsungProductLoader4 loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView txtIdProduct = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        TextView txtHargaProduct = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String idProduct = txtIdProduct.getText().toString();
        String mHarga = txtHargaProduct.getText().toString();
        // This is the email the loader read from its activity's intent at construction, and is
        // null if that intent carried no "Email" extra.
        String email = loader.email;
        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", mHarga);
        intent.putExtra("Email", email);
        loader.activity.startActivity(intent);
    }
}
