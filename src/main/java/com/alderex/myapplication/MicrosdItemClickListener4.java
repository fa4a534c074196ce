/*
 * Handles a tap on a microSD row. It opens DetailProduct with the row's id and store price text
 * and the loader's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MicrosdItemClickListener4 implements AdapterView.OnItemClickListener {

    final MicrosdProductLoader loader;

    MicrosdItemClickListener4(MicrosdProductLoader loader) {
        this.loader = loader;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        // Start intent leads to Info Activity

        String idkirim = ((TextView) v.findViewById(R.id.txtIdProductPosisi))
                .getText().toString();

        // Values come from the tapped row's views rather than the adapter item, so the row layout
        // must include both ids.
        String hargakirim = ((TextView) v.findViewById(R.id.txtHargaTokoPosisi))
                .getText().toString();

        Intent i = new Intent(loader.activity, DetailProduct.class);

        i.putExtra("IDPro", idkirim);
        i.putExtra("Harga", hargakirim);
        i.putExtra("Email", loader.email);

        loader.activity.startActivity(i);

    }

}
