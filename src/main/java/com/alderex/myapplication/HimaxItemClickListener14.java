/*
 * Starts the DetailProduct screen for the tapped row of the list shown by HimaxInkLoader, passing
 * the row's id, the row's price text and the loader's email as extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HimaxItemClickListener14 implements AdapterView.OnItemClickListener {
    /**
     * The loader that set this listener; its activity launches the detail screen.
     */
    final HimaxInkLoader loader;

    HimaxItemClickListener14(HimaxInkLoader inkLoader) {
        loader = inkLoader;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Both values come from the tapped row's TextViews, so the price travels as the displayed
        // text rather than a number; position and id are not used.
        String id_product = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent detailProduct = new Intent(loader.tinta, DetailProduct.class);

        detailProduct.putExtra("IDPro", id_product);
        detailProduct.putExtra("Harga", harga);
        detailProduct.putExtra("Email", loader.email);

        loader.tinta.startActivity(detailProduct);
    }
}
