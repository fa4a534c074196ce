/*
 * Opens DetailProduct for a tapped product row. It sends the id and price text read from the row's
 * own TextViews as "IDPro" and "Harga", plus the loader's email as "Email".
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductItemClickListener9 implements AdapterView.OnItemClickListener {
    private final ProductImageLoader loader;

    ProductItemClickListener9(ProductImageLoader loader){

        this.loader=loader;

    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        TextView SIdProduct = (TextView) view.findViewById(R.id.txtIdProductPosisi);

        // This is the row's price field, not a name. Its displayed text, for example "1.250.000",
        // is sent exactly as shown.
        TextView NamaProductPosisi = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);

        String IdProduct = SIdProduct.getText().toString();

        String HargaProduct = NamaProductPosisi.getText().toString();




        Intent LoadDetailIntent = new Intent(loader.activity, DetailProduct.class);

        LoadDetailIntent.putExtra("IDPro", IdProduct);

        LoadDetailIntent.putExtra("Harga", HargaProduct);

        LoadDetailIntent.putExtra("Email",loader.email);

        loader.activity.startActivity(LoadDetailIntent);


    }
}
