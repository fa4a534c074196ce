/*
 * Opens DetailProduct for a tapped row of the list that SmartfrenCasingLoader fills. It passes the
 * row's product id, the store price and the loader's email as the IDPro, Harga and Email extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SmartfrenItemClickListener20 implements AdapterView.OnItemClickListener{

    final SmartfrenCasingLoader loader;

    SmartfrenItemClickListener20(SmartfrenCasingLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Both values come from the tapped row's own TextViews, not from position or id, so they
        // match what the row displays.
        String IDProduct = ((TextView) v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String HargaToko = ((TextView) v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent goto_DetailProduct = new Intent(loader.activity ,DetailProduct.class);
        goto_DetailProduct.putExtra("IDPro",IDProduct);
        goto_DetailProduct.putExtra("Harga",HargaToko);
        goto_DetailProduct.putExtra("Email",loader.email);
        loader.activity.startActivity(goto_DetailProduct);
    }

}
