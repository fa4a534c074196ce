/*
 * Opens DetailProduct when a row of the list filled by BrotherProductLoader2 is tapped. It sends
 * the row's product id and price text, read from that row's own TextViews, together with the email
 * the loader holds.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class BrotherItemClickListener2 implements AdapterView.OnItemClickListener {
    final BrotherProductLoader2 loader;

    BrotherItemClickListener2(BrotherProductLoader2 productLoader) {
        this.loader = productLoader;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The values come from the clicked row view, so position i and row id j are not used.
        String IdProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String HargaVer = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", IdProduct);
        intent.putExtra("Harga", HargaVer);
        intent.putExtra("Email", loader.email);
        loader.activity.startActivity(intent);
    }
}
