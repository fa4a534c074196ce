/*
 * Opens the product detail screen when a row is tapped in the list that ProdukFilterTaskH fills.
 * It passes along the row's product id, its price text and the email that the task read from its
 * activity's intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SpeakerClickListener implements AdapterView.OnItemClickListener {
    final ProdukFilterTaskH loader;

    SpeakerClickListener(final ProdukFilterTaskH loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values are read from the tapped row's own views, so they match what the adapter put
        // in that row.
        String IDPro = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        final Intent intent = new Intent(loader.produkCanon, DetailProduct.class);
        intent.putExtra("IDPro",IDPro);
        intent.putExtra("Harga",harga);
        intent.putExtra("Email", loader.email);
        loader.produkCanon.startActivity(intent);

    }
}
