/*
 * Opens DetailProduct for a tapped row of the VIVO ink list. The row's product id and price text
 * and the loader's email go in as the IDPro, Harga and Email extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class VivoItemClickListener11 implements AdapterView.OnItemClickListener {

    final VivoProductLoader5 loader;

    VivoItemClickListener11(VivoProductLoader5 productLoader) {
        this.loader = productLoader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Both values are read from the tapped row's own TextViews rather than looked up by
        // position, so they match what the row displays.
        TextView IdProduct = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String KodePro = IdProduct.getText().toString();

        TextView Harga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String Price = Harga.getText().toString();

        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", KodePro);
        intent.putExtra("Harga", Price);
        // email is null when the screen's launching intent had no Email extra.
        intent.putExtra("Email", loader.email);
        loader.activity.startActivity(intent);


    }
}
