package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for the tapped row, taking the id and outlet price from the row's own
 * TextViews rather than from the adapter position.
 */
class BrotherProductClickListener implements AdapterView.OnItemClickListener {

        final BrotherProductLoader9 productLoader;

        BrotherProductClickListener(BrotherProductLoader9 productLoader)
        {
            this.productLoader = productLoader;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String idproduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString(); // Capture IDProduct
            // This is the formatted, dot-grouped text shown in the row, not a number.
            String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString(); // Capture HargaProduct
            Intent i = new Intent(productLoader.activity, DetailProduct.class); // Membuat Intent
            // These extra keys must match the ones DetailProduct reads.
            i.putExtra("IDPro", idproduct); // Put nilai idproduct ke intent IDPro
            i.putExtra("Harga", harga); // Put nilai harga (HargaToko) ke intent Harga
            i.putExtra("Email", productLoader.email);
            productLoader.activity.startActivity(i);// Start DetailProduk Activity
        }
    }
