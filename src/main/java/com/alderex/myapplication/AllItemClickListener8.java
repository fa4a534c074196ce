/*
 * Opens DetailProduct for a tapped row in the all-brands VR-glasses list, sending the row's
 * product id, the shown store price and the email taken by the loader.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AllItemClickListener8 implements AdapterView.OnItemClickListener {
    final AllProductLoader3 loader;

    AllItemClickListener8(AllProductLoader3 task) {
        this.loader = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The id and price are read from the tapped row's views, so the price arrives as display
        // text with dot separators.
        String idProduct = ((TextView) v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaProduct = ((TextView) v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga",hargaProduct);
        intent.putExtra("Email",loader.email);
        loader.activity.startActivity(intent);
    }
}
