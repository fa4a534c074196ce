/*
 * Opens the DetailProduct screen for a tapped product row. It passes the row's product id, the
 * store price text as displayed, and the email held by the HuaweiProductTask that installed this
 * listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HuaweiItemClickListener implements AdapterView.OnItemClickListener {

    final HuaweiProductTask productTask;

    HuaweiItemClickListener(HuaweiProductTask task) {
        this.productTask = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both views must exist in the row layout. The price is read as displayed text, so it
        // arrives already formatted, for example "1.500.000".
        final TextView txtIDPRo = (TextView) view.findViewById(R.id.txtIdProductPosisi);

        final TextView Harga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String IDproduk = txtIDPRo.getText().toString();
        String HargaStr = Harga.getText().toString();
        Intent intent=new Intent(productTask.activity, DetailProduct.class);
        intent.putExtra("IDPro", IDproduk);
        intent.putExtra("Harga", HargaStr);
        intent.putExtra("Email", productTask.email);
        productTask.activity.startActivity(intent);

    }

}
