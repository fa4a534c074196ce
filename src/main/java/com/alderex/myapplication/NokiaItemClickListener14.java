/*
 * Opens DetailProduct for a tapped row of the Nokia ink list, which NokiaProductLoader3 attaches
 * in showProducts. The product id and price come from the tapped row's own TextViews, and the
 * email comes from the loader.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class NokiaItemClickListener14 implements AdapterView.OnItemClickListener {
    final NokiaProductLoader3 loader;

    NokiaItemClickListener14(NokiaProductLoader3 loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Both values are the text the row currently displays, not fields read from a ProductItem.
        String idProduct=((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String Hargas=((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent=new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro",idProduct);
        intent.putExtra("Harga",Hargas);
        intent.putExtra("Email",loader.email);
        loader.activity.startActivity(intent);
    }
}
