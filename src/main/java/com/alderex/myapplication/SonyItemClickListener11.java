/*
 * Opens DetailProduct when a row in the list populated by SonyCasingLoader is tapped, passing the
 * product id, the store price and the email as the IDPro, Harga and Email extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SonyItemClickListener11 implements AdapterView.OnItemClickListener{

    final SonyCasingLoader loader;

    SonyItemClickListener11(SonyCasingLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Read from the tapped row's TextViews rather than by position, so the values are exactly
        // the text on screen.
        String IDProduct = ((TextView) v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String HargaToko = ((TextView) v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent goto_DetailProduct = new Intent(loader.activity ,DetailProduct.class);
        goto_DetailProduct.putExtra("IDPro",IDProduct);
        goto_DetailProduct.putExtra("Harga",HargaToko);
        goto_DetailProduct.putExtra("Email",loader.email);
        loader.activity.startActivity(goto_DetailProduct);
    }
}
