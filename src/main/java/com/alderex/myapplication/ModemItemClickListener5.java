/*
 * Opens DetailProduct when a row of the product list is tapped. It passes the product id and shop
 * price shown in that row's text views, plus the email held by the ProdukFilterTaskZ that
 * installed this listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ModemItemClickListener5 implements AdapterView.OnItemClickListener {
    final ProdukFilterTaskZ loader;

    ModemItemClickListener5(ProdukFilterTaskZ loader){
        this.loader=loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values are read from the tapped row view itself, not from the adapter's data at
        // position, so they match what the row displays.
        String idProduct=((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga=((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent=new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro",idProduct);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", loader.email);
        loader.activity.startActivity(intent);
    }
}
