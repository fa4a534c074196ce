/*
 * Opens the DetailProduct screen for a tapped row of the list filled by ProductLoadTask4. It
 * passes the product id and price read from that row, along with the loader's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductItemClickListener7 implements AdapterView.OnItemClickListener {
    final ProductLoadTask4 loader;

    ProductItemClickListener7(ProductLoadTask4 loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values are read from the row's own views rather than looked up by position, so they
        // are exactly the text the adapter bound into that row.
        String idProduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent idIntent = new Intent(loader.activity, DetailProduct.class);
        idIntent.putExtra("IDPro", idProduct);
        idIntent.putExtra("Harga", harga);
        idIntent.putExtra("Email", loader.email);
        loader.activity.startActivity(idIntent);
    }
}
