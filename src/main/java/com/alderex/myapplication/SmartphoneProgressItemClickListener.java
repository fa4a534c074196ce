/*
 * Sends a tapped product row to DetailProduct with its product id and store price as shown, plus
 * the e-mail held by the SmartphoneProgressProductLoader that installed the listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SmartphoneProgressItemClickListener implements AdapterView.OnItemClickListener {
    final SmartphoneProgressProductLoader loader;

    SmartphoneProgressItemClickListener(SmartphoneProgressProductLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Both views must be in the row layout; if either is absent, findViewById returns null and
        // the getText call throws.
        TextView IDProduk = (TextView)view.findViewById(R.id.txtIdProductPosisi);
        TextView HargaT = (TextView)view.findViewById(R.id.txtHargaTokoPosisi);
        String IDProduct = IDProduk.getText().toString();
        String HargaToko = HargaT.getText().toString();
        final Intent intent = new Intent(loader.activity,DetailProduct.class);
        intent.putExtra("IDPro", IDProduct);
        intent.putExtra("Harga", HargaToko);
        intent.putExtra("Email",loader.email);

        loader.activity.startActivity(intent);
    }
}
