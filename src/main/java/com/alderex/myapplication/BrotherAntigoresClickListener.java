/*
 * Opens DetailProduct when a row in the list filled by BrotherAntigoresLoader is tapped, sending
 * the row's displayed ID and price along with the Email that the loader took from its activity's
 * Intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class BrotherAntigoresClickListener implements AdapterView.OnItemClickListener {

        final BrotherAntigoresLoader antigoresLoader;

        BrotherAntigoresClickListener(BrotherAntigoresLoader antigoresLoader)
        {
            this.antigoresLoader = antigoresLoader;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The ID and price are read from the tapped row's TextViews, not from the adapter
            // item, so the extras hold exactly what is on screen.
            String idproduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString(); // Capture IDProduct
            String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString(); // Capture HargaProduct
            Intent i = new Intent(antigoresLoader.activity, DetailProduct.class); // Membuat Intent
            i.putExtra("IDPro", idproduct); // Put nilai idproduct ke intent IDPro
            i.putExtra("Harga", harga); // Put nilai harga (HargaToko) ke intent Harga
            // This is null if the loader's activity was opened without an Email extra.
            i.putExtra("Email", antigoresLoader.email);
            antigoresLoader.activity.startActivity(i);// Start DetailProduk Activity
        }
    }
