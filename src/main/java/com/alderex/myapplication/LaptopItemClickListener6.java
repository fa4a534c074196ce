/*
 * Opens DetailProduct for a tapped row of the list LaptopProductLoader2 fills, sending the row's
 * product id, its store price text and the loader's email as extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class LaptopItemClickListener6 implements AdapterView.OnItemClickListener {
    final LaptopProductLoader2 loader;

    LaptopItemClickListener6(LaptopProductLoader2 laptopProductLoader2) {
        loader = laptopProductLoader2;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Both values come from the tapped row's TextViews rather than from the adapter's data, so
        // they are the exact strings those views hold.
        TextView txtIDPro = (TextView)view.findViewById(R.id.txtIdProductPosisi);
        String IDPro = txtIDPro.getText().toString();
        TextView txtHargaToko = (TextView)view.findViewById(R.id.txtHargaTokoPosisi);
        String Harga = txtHargaToko.getText().toString();

        Intent intent = new Intent(loader.activity, DetailProduct.class);

        intent.putExtra("IDPro", IDPro);
        intent.putExtra("Harga", Harga);
        // Null when the ProdukAsus screen was launched without an "Email" extra.
        intent.putExtra("Email", loader.email);

        loader.activity.startActivity(intent);
    }
}
