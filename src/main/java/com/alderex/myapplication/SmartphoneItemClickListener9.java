/*
 * Opens DetailProduct when a row of the HIMAX smartphone list is tapped. It reads the texts of
 * txtIdProductPosisi and txtHargaTokoPosisi from the tapped row view, not from adapter data, and
 * passes them as the IDPro and Harga extras together with the loading task's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SmartphoneItemClickListener9 implements AdapterView.OnItemClickListener{

    final ProdukHimaxGTask loader;

    SmartphoneItemClickListener9( final ProdukHimaxGTask loader ){
        this.loader = loader;
    }

    @Override public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
        String IDProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String tokoPrice = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent detailPage = new Intent(loader.activity, DetailProduct.class);
        detailPage.putExtra("IDPro", IDProduct);
        detailPage.putExtra("Harga", tokoPrice);
        // Null when the list's activity was started without an Email extra.
        detailPage.putExtra("Email", loader.email);
        loader.activity.startActivity(detailPage);
    }
}
