package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for a tapped row, passing the product id and store price read from that
 * row's own text views, plus the loader's email, as the IDPro, Harga and Email extras.
 */
class ToshibaItemClickListener25 implements AdapterView.OnItemClickListener {
    final ToshibaProductLoader9 loader;

    ToshibaItemClickListener25(ToshibaProductLoader9 loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // The values are read from the row text, so Harga is the formatted price string, for
        // example 1.500.000, and not a number.
        String IDProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String Harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent=new Intent(loader.activity,DetailProduct.class);
        intent.putExtra("IDPro",IDProduct);
        intent.putExtra("Harga",Harga);
        intent.putExtra("Email",loader.email);
        loader.activity.startActivity(intent);
    }
}
