/*
 * Handles a tap on a laptop row. It opens DetailProduct with that row's id and store price text,
 * plus the loader's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class LaptopItemClickListener4 implements AdapterView.OnItemClickListener {

    final LaptopProductLoader loader;

    LaptopItemClickListener4(LaptopProductLoader loader) {
        this.loader = loader;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        // Start intent leads to Info Activity

        String idkirim = ((TextView) v.findViewById(R.id.txtIdProductPosisi))
                .getText().toString();

        // Taken from the tapped row's views, not the adapter item, so the row layout must contain
        // both of these ids.
        String hargakirim = ((TextView) v.findViewById(R.id.txtHargaTokoPosisi))
                .getText().toString();

        Intent i = new Intent(loader.activity, DetailProduct.class);

        i.putExtra("IDPro", idkirim);
        i.putExtra("Harga", hargakirim);
        i.putExtra("Email", loader.email);

        loader.activity.startActivity(i);

    }

}
