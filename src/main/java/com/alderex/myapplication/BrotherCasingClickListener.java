package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Launches DetailProduct for the tapped row with the id and outlet price taken from that row's
 * TextViews.
 */
class BrotherCasingClickListener implements AdapterView.OnItemClickListener {

        final BrotherCasingLoader casingLoader;

        BrotherCasingClickListener(BrotherCasingLoader casingLoader)
        {
            this.casingLoader = casingLoader;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String idproduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString(); // Capture IDProduct
            // Reads the dot-grouped display text, not a numeric price.
            String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString(); // Capture HargaProduct
            Intent i = new Intent(casingLoader.activity, DetailProduct.class); // Membuat Intent
            // These keys must match those that DetailProduct reads from its intent.
            i.putExtra("IDPro", idproduct); // Put nilai idproduct ke intent IDPro
            i.putExtra("Harga", harga); // Put nilai harga (HargaToko) ke intent Harga
            i.putExtra("Email", casingLoader.email);
            casingLoader.activity.startActivity(i);// Start DetailProduk Activity
        }
    }
