/*
 * Opens DetailProduct for a tapped row of the loader's product list. It reads the product id and
 * price text from the row's own views and sends them as "IDPro" and "Harga", together with the
 * loader's email as "Email".
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SmartfrenItemClickListener6 implements AdapterView.OnItemClickListener {
    final MousekeyboardSmartfrenLoader loader;

    SmartfrenItemClickListener6(MousekeyboardSmartfrenLoader mousekeyboardLoader) {
        loader = mousekeyboardLoader;
    }

    public void onItemClick(AdapterView<?> list, View v, int position, long id) {
        // Values are taken from the clicked view rather than by position, so the row layout must
        // contain both TextViews or getText fails on null.
        TextView txtIdProduct = (TextView) v
                .findViewById(R.id.txtIdProductPosisi);
        String idProduct = txtIdProduct.getText().toString();
        TextView txtHarga = (TextView) v
                .findViewById(R.id.txtHargaTokoPosisi);
        // The price is sent as the text shown in the row, keeping whatever formatting the adapter
        // gave it.
        String harga = txtHarga.getText().toString();
        Intent detailpage = new Intent(loader.activity,
                DetailProduct.class);
        detailpage.putExtra("IDPro", idProduct);
        detailpage.putExtra("Harga", harga);
        detailpage.putExtra("Email", loader.email);
        loader.activity.startActivity(detailpage);

    }
}
