/*
 * Handles a tap on a flashdisk row. It reads the product id and store price shown in that row and
 * opens DetailProduct with them, adding the email held by the loader.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class FlashdiskItemClickListener3 implements AdapterView.OnItemClickListener {

    final FlashdiskProductLoader loader;

    FlashdiskItemClickListener3(FlashdiskProductLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        // Start intent leads to Info Activity

        String idkirim = ((TextView) v.findViewById(R.id.txtIdProductPosisi))
                .getText().toString();

        // The values come from the clicked row's views, not from the adapter's item, so the row
        // layout must contain both of these ids.
        String hargakirim = ((TextView) v.findViewById(R.id.txtHargaTokoPosisi))
                .getText().toString();

        Intent i = new Intent(loader.activity, DetailProduct.class);

        i.putExtra("IDPro", idkirim);
        i.putExtra("Harga", hargakirim);
        i.putExtra("Email", loader.email);

        loader.activity.startActivity(i);

    }

}
