/*
 * Opens DetailProduct for a tapped row of the Nokia laptop list, passing the row's id, its
 * txtHargaTokoPosisi text and the loader's email as the IDPro, Harga and Email extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class NokiaItemClickListener2 implements AdapterView.OnItemClickListener {

    final NokiaLaptopLoader loader;

    NokiaItemClickListener2(NokiaLaptopLoader loader){
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Both values are read from the tapped row's own text views, so they match what that row
        // shows.
        String IDPro = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String price = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(loader.laptop, DetailProduct.class);
        intent.putExtra("IDPro",IDPro);
        intent.putExtra("Harga",price);
        intent.putExtra("Email",loader.email);
        loader.laptop.startActivity(intent);
    }
}
