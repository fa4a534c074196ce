/*
 * Opens the product detail screen for a tapped row of the computer list filled by
 * SmartfrenProductLoader. It sends the row's product id, its shown store price and the loader's
 * email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SmartfrenItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The whole loader is kept, and its activity and email are read at each tap.
     */
    final SmartfrenProductLoader loader;
    SmartfrenItemClickListener(final SmartfrenProductLoader loader) {
        this.loader = loader;
    }


    @Override
    public void onItemClick(AdapterView<?> listView, View v, int position, long id) {
        // The values come from the row's text views, not from position or id, so the row layout
        // must contain both ids.
        TextView productIDTxt = (TextView) v. findViewById(R.id.txtIdProductPosisi);
        String idProduct = productIDTxt.getText().toString();
        TextView hargaTokoTxt = (TextView) v.findViewById(R.id.txtHargaTokoPosisi);
        String hargaToko = hargaTokoTxt.getText().toString();
        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", hargaToko);
        intent.putExtra("Email", loader.email);
        loader.activity.startActivity(intent);
    }
}
