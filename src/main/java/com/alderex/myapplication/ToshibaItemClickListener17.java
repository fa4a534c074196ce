/*
 * Opens DetailProduct when a row of the Toshiba product list is tapped. It passes the row's
 * txtIdProductPosisi and txtHargaTokoPosisi text as IDPro and Harga, plus the loader's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ToshibaItemClickListener17 implements AdapterView.OnItemClickListener {
    final ToshibaProductTask2 loader;
    ToshibaItemClickListener17(ToshibaProductTask2 loader){
 this.loader = loader; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values are read from the tapped row's views rather than looked up by position, so
        // they match what the adapter bound to that row.
        final String idProdukpilih = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        final String hargatoko = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent detailProduct = new Intent(loader.activity, DetailProduct.class);
        detailProduct.putExtra("IDPro", idProdukpilih);
        detailProduct.putExtra("Harga", hargatoko);
        detailProduct.putExtra("Email",loader.email);
        loader.activity.startActivity(detailProduct);
    }
}
