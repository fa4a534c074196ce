/*
 * Opens DetailProduct when a row in the cooler list is tapped, passing the row's product id, its
 * shown outlet price and the email CoolerProductLoader3 took from its intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CoolerItemClickListener11 implements AdapterView.OnItemClickListener {
    final CoolerProductLoader3 loader;

    CoolerItemClickListener11(CoolerProductLoader3 loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values are read from the tapped row's TextViews, so Harga is the display text, such
        // as 1.500.000, not a number.
        String skuString = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaProduk = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent detailIntent = new Intent(loader.activity, DetailProduct.class);
        detailIntent.putExtra("IDPro", skuString);
        detailIntent.putExtra("Harga", hargaProduk);
        detailIntent.putExtra("Email", loader.email);
        loader.activity.startActivity(detailIntent);
    }
}
