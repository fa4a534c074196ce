/*
 * Starts DetailProduct when a row of the VR-glasses product list is tapped, forwarding the row's
 * product id, its store-price text and the loader's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AdvanItemClickListener10 implements AdapterView.OnItemClickListener {
    final AdvanProductLoader3 loader;

    AdvanItemClickListener10(AdvanProductLoader3 task) {
        this.loader = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Both values come from the row's own TextViews, not from the position, so Harga carries
        // the shown text, for example 1.500.000.
        String idProduct = ((TextView) v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaProduct = ((TextView) v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga",hargaProduct);
        intent.putExtra("Email",loader.email);
        loader.activity.startActivity(intent);
    }
}
