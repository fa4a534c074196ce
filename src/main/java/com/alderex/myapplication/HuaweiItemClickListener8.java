/*
 * Opens DetailProduct for a tapped powerbank row, passing the id and price text shown in that row
 * as "IDPro" and "Harga", and the loader's email as "Email".
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HuaweiItemClickListener8 implements AdapterView.OnItemClickListener {

    final HuaweiPowerbankLoader loader;

    HuaweiItemClickListener8(HuaweiPowerbankLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
        // Both values are read from the tapped row's own views rather than looked up by position,
        // so they match what that row displays.
        String idproduk = ((TextView) v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargajual = ((TextView) v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent productintent = new Intent(loader.powerbank,DetailProduct.class);
        productintent.putExtra("IDPro",idproduk);
        productintent.putExtra("Harga",hargajual);
        productintent.putExtra("Email", loader.email);
        loader.powerbank.startActivity(productintent);
    }
}
