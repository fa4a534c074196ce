/*
 * Opens DetailProduct for a tapped row of the Advan list. It reads the product id and store price
 * from the row's own TextViews, not from the adapter data, and sends them with the task's email as
 * the IDPro, Harga and Email extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class OpenAdvanProductDetailListener implements AdapterView.OnItemClickListener {
    final LoadAdvanProductsTask3 task;

    OpenAdvanProductDetailListener(LoadAdvanProductsTask3 t) {
        task = t;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position and id are unused. Both values are the text the row currently shows, so the
        // price keeps its dot grouping, such as "1.500.000".
        final String idProdukString = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        final String hargaTokoString = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();


        final Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProdukString);
        intent.putExtra("Harga", hargaTokoString);
        // Uses the email the loading task took from its own launching intent.
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
