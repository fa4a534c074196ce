/*
 * Handles a tap on a computer row. It opens DetailProduct with the id and store price shown in
 * that row, and passes along the loader's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class KomputerItemClickListener3 implements AdapterView.OnItemClickListener {

    final KomputerProductLoader loader;

    KomputerItemClickListener3(KomputerProductLoader loader) {
        this.loader = loader;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        // Start intent leads to Info Activity

        String idkirim = ((TextView) v.findViewById(R.id.txtIdProductPosisi))
                .getText().toString();

        // Read from the clicked row's views instead of the adapter's item, so the row layout must
        // contain both ids.
        String hargakirim = ((TextView) v.findViewById(R.id.txtHargaTokoPosisi))
                .getText().toString();

        Intent i = new Intent(loader.activity, DetailProduct.class);

        i.putExtra("IDPro", idkirim);
        i.putExtra("Harga", hargakirim);
        i.putExtra("Email", loader.email);

        loader.activity.startActivity(i);

    }
}
