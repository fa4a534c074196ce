/*
 * Opens DetailProduct when an ASUS VR-glasses row is tapped, carrying the row's product id, its
 * shown store price and the loader's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AsusItemClickListener11 implements AdapterView.OnItemClickListener {
    final AsusProductLoader8 loader;

    AsusItemClickListener11(AsusProductLoader8 task) {
        this.loader = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The id and price come from the row view itself, so the price is the dot-grouped display
        // string.
        String idProduct = ((TextView) v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaProduct = ((TextView) v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga",hargaProduct);
        intent.putExtra("Email",loader.email);
        loader.activity.startActivity(intent);
    }
}
