/*
 * Opens DetailProduct when a row in the list filled by BrotherAllProductLoader is tapped, passing
 * the tapped row's ID and price text along with the Email that the loader read from its activity's
 * Intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class BrotherAllProductClickListener implements AdapterView.OnItemClickListener {

        final BrotherAllProductLoader productLoader;

        BrotherAllProductClickListener(BrotherAllProductLoader productLoader)
        {
            this.productLoader = productLoader;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Both values are read from the row's TextViews rather than from the adapter item at
            // position, so the extras carry exactly the text the row displays.
            String idproduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString(); // Capture IDProduct
            String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString(); // Capture HargaProduct
            Intent i = new Intent(productLoader.activity, DetailProduct.class); // Membuat Intent
            i.putExtra("IDPro", idproduct); // Put nilai idproduct ke intent IDPro
            i.putExtra("Harga", harga); // Put nilai harga (HargaToko) ke intent Harga
            // This is null when the loader's activity was started without an Email extra.
            i.putExtra("Email", productLoader.email);
            productLoader.activity.startActivity(i);// Start DetailProduk Activity
        }
    }
