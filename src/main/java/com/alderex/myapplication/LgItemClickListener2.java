/*
 * Opens the DetailProduct screen for a tapped LG product row, passing on the product id, the store
 * price text and the email that the loading task read from the activity's intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class LgItemClickListener2 implements AdapterView.OnItemClickListener {

    final LoadLgProductsTask loader;

    LgItemClickListener2(LoadLgProductsTask task){
        loader = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long idd) {
        // Both values are read from the tapped row's text views rather than from the adapter by
        // position, so the price is the displayed text, such as 1.500.000.
        String IDProduk = ((TextView) v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaproduk = ((TextView) v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent kedetailproduk = new Intent(loader.smartphoneActivity, DetailProduct.class);
        kedetailproduk.putExtra("IDPro", IDProduk);
        kedetailproduk.putExtra("Harga",hargaproduk);
        kedetailproduk.putExtra("Email",loader. email);
        loader.smartphoneActivity.startActivity(kedetailproduk);
    }
}
