/*
 * Opens the DetailProduct screen for a tapped list row, passing that row's product id and store
 * price, plus the email held by the BatteryProductLoadTask it was built with, as the extras IDPro,
 * Harga and Email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProdukItemClickListener4 implements AdapterView.OnItemClickListener {
    final BatteryProductLoadTask task;

    ProdukItemClickListener4(BatteryProductLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Both values are read from the tapped row's own text views, not from adapter data, so the
        // row layout must contain these two views or findViewById returns null.
        String sIdProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String sHargaToko = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent i = new Intent(task.activity, DetailProduct.class);
        i.putExtra("IDPro", sIdProduct);
        i.putExtra("Harga", sHargaToko);
        i.putExtra("Email", task.email);
        task.activity.startActivity(i);
    }
}
