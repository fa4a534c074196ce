/*
 * Handles a tap on a row of the Smartfren charger list. It reads the product id and price text
 * from that row's views and opens DetailProduct with them, plus the loader's email, under the
 * extras IDPro, Harga and Email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SmartfrenItemClickListener22 implements AdapterView.OnItemClickListener {
    private final ProductLoaderSmartfren loader;

    SmartfrenItemClickListener22(ProductLoaderSmartfren productLoader) {
        this.loader = productLoader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The values come from the tapped row's TextViews rather than from position, so they are
        // exactly what that row displays.
        TextView idProduct = view.findViewById(R.id.txtIdProductPosisi);
        String sendId = idProduct.getText().toString();
        TextView hrgPro = view.findViewById(R.id.txtHargaTokoPosisi);
        String sendHrg = hrgPro.getText().toString();
        Intent intent = new Intent(this.loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", sendId);
        intent.putExtra("Harga", sendHrg);
        intent.putExtra("Email", this.loader.email);
        this.loader.activity.startActivity(intent);
    }
}
