/*
 * Opens DetailProduct for a tapped row of the VR-glasses list, handing over the row's product id,
 * its displayed store price and the email held by the loader.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class VrglassesItemClickListener implements AdapterView.OnItemClickListener {
    final VrglassesProductLoader loader;

    VrglassesItemClickListener(VrglassesProductLoader task) {
        this.loader = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Both values are read from the tapped row's TextViews, so the price is the dot-separated
        // text shown, not a parsed amount.
        String idProduct = ((TextView) v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaProduct = ((TextView) v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga",hargaProduct);
        intent.putExtra("Email",loader.email);
        loader.activity.startActivity(intent);
    }
}
