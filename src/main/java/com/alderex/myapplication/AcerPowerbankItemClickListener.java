/*
 * Opens DetailProduct when a product row is tapped, passing that row's id and price text plus the
 * loader's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AcerPowerbankItemClickListener implements AdapterView.OnItemClickListener {
    final AcerPowerbankLoader loader;

    AcerPowerbankItemClickListener(AcerPowerbankLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View view,
                            int position, long id) {

        // Read from the tapped row's views, not from the data list, so the values match the text
        // shown in the row.
        TextView idText = (TextView)view.findViewById(R.id.txtIdProductPosisi);
        TextView priceText = (TextView)view.findViewById(R.id.txtHargaTokoPosisi);
        String iDPro;
        String Harga;
        iDPro = idText.getText().toString();
        Harga = priceText.getText().toString();
        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", iDPro);
        intent.putExtra("Harga", Harga);
        intent.putExtra("Email", loader.email);
        loader.activity.startActivity(intent);
    }
}
