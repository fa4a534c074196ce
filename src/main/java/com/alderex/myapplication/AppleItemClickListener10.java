/*
 * Launches DetailProduct for a tapped product row, passing its product id, its displayed store
 * price and the email held by the loader.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AppleItemClickListener10 implements AdapterView.OnItemClickListener {
    final AppleProductLoader4 loader;

    AppleItemClickListener10(AppleProductLoader4 task) {
        this.loader = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Values are taken from the tapped row's TextViews, so Harga is the formatted text shown
        // on screen, not a number.
        String idProduct = ((TextView) v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaProduct = ((TextView) v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga",hargaProduct);
        intent.putExtra("Email",loader.email);
        loader.activity.startActivity(intent);
    }
}
