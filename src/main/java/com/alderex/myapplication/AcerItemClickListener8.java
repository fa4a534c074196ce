/*
 * Opens DetailProduct when a row in the ACER cooler list is tapped. It reads the product id and
 * shop price from the tapped row's own TextViews, so position and id are not used.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AcerItemClickListener8 implements AdapterView.OnItemClickListener {
    final AcerProductLoader2 loader;

    AcerItemClickListener8(AcerProductLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        TextView txtIdProduct = (TextView) view
                .findViewById(R.id.txtIdProductPosisi);
        // Both values are passed on as the text the row displays, not as numbers looked up from
        // the list.
        String IdProduct = txtIdProduct.getText().toString();
        TextView txtHarga = (TextView) view
                .findViewById(R.id.txtHargaTokoPosisi);
        String Harga = txtHarga.getText().toString();
        Intent iproduk = new Intent(loader.cooler, DetailProduct.class);
        iproduk.putExtra("IDPro", IdProduct);
        iproduk.putExtra("Harga", Harga);
        // The email comes from the loader, which read it from the activity's launch Intent, so it
        // is null if that Intent had no Email extra.
        iproduk.putExtra("Email", loader.email);
        loader.cooler.startActivity(iproduk);
    }
}
