/*
 * Starts DetailProduct when a row of the Oppo ink list is tapped, using the listener that
 * OppoProductLoader5 installs. It reads the id and price from the row's TextViews and passes them
 * on together with the loader's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class OppoItemClickListener14 implements AdapterView.OnItemClickListener {
    final OppoProductLoader5 loader;

    OppoItemClickListener14(OppoProductLoader5 loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // These are read from the clicked row view itself, so they match what that row displays.
        String idProduct=((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String Hargas=((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent=new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro",idProduct);
        intent.putExtra("Harga",Hargas);
        intent.putExtra("Email",loader.email);
        loader.activity.startActivity(intent);
    }
}
