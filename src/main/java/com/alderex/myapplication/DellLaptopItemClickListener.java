/*
 * Opens DetailProduct when a row of the list filled by DellLaptopTask is tapped. It sends the
 * product id and store price, read from the row's own text views, together with the email that the
 * task took from its intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class DellLaptopItemClickListener implements AdapterView.OnItemClickListener {
    final DellLaptopTask loader;

    DellLaptopItemClickListener(DellLaptopTask loader) {
        this.loader = loader;
    }

    public void onItemClick(AdapterView<?> parent, View v, int position, long rowId) {
        // Both ids must be present in the row layout; otherwise findViewById returns null and
        // getText below throws.
        TextView txtId = (TextView) v.findViewById(R.id.txtIdProductPosisi);
        TextView txtHrgtoko = (TextView) v.findViewById(R.id.txtHargaTokoPosisi);

        String IDParse = txtId.getText().toString();
        String HrgTokoParse = txtHrgtoko.getText().toString();

        Intent detailProduct = new Intent(loader.activity, DetailProduct.class);
        detailProduct.putExtra("IDPro", IDParse);
        detailProduct.putExtra("Harga", HrgTokoParse);
        detailProduct.putExtra("Email", loader.email);
        loader.activity.startActivity(detailProduct);
    }
}
