/*
 * Opens DetailProduct when a row of the microSD list built by ProdukMicroSdLoader is tapped,
 * passing on the row's product id, its price text and the loader's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MicroSdItemClickListener5 implements AdapterView.OnItemClickListener {

    final ProdukMicroSdLoader loader;

    MicroSdItemClickListener5(ProdukMicroSdLoader loader) {
        this.loader = loader;
    }

    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Values are read from the tapped row's TextViews, not from position, so Harga carries the
        // formatted text as shown, for example 1.500.000.
        String idProduk = ((TextView)v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaProduk = ((TextView)v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduk);
        intent.putExtra("Harga", hargaProduk);
        intent.putExtra("Email", loader.email);
        loader.activity.startActivity(intent);
    }
}
