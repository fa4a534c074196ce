/*
 * Opens DetailProduct when a row is tapped in the list that AntigoresLoader3 sets up. It passes
 * the product ID, the price text and the loader's email as the IDPro, Harga and Email extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductItemClickListener17 implements AdapterView.OnItemClickListener {

    final AntigoresLoader3 loader;

    ProductItemClickListener17(AntigoresLoader3 loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values come from the text shown in the tapped row's views, so the row layout needs
        // both IDs; if either view is missing, getText throws a NullPointerException.
        String IdPro = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", IdPro);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", loader.email);
        loader.activity.startActivity(intent);
    }
}
