/*
 * Handles a tap on a headset row. It opens DetailProduct with the product id and store price read
 * from that row's text views, plus the loader's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HeadsetItemClickListener3 implements AdapterView.OnItemClickListener {

    final HeadsetProductLoader loader;

    HeadsetItemClickListener3(HeadsetProductLoader loader) {
        this.loader = loader;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        // Start intent leads to Info Activity

        String idkirim = ((TextView) v.findViewById(R.id.txtIdProductPosisi))
                .getText().toString();

        // Both values are read from the tapped row's views rather than the adapter's item, so the
        // row layout must hold both ids.
        String hargakirim = ((TextView) v.findViewById(R.id.txtHargaTokoPosisi))
                .getText().toString();

        Intent i = new Intent(loader.activity, DetailProduct.class);

        i.putExtra("IDPro", idkirim);
        i.putExtra("Harga", hargakirim);
        i.putExtra("Email", loader.email);

        loader.activity.startActivity(i);

    }

}
