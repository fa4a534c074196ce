/*
 * Opens the product detail screen when a row of the loader's list is tapped, passing the product
 * id, the price text and the loader's email as intent extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class LenovoItemClickListener4 implements AdapterView.OnItemClickListener {
    final LenovoProductLoader task;

    LenovoItemClickListener4(LenovoProductLoader task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Values are read from the tapped row's own TextViews instead of being looked up by
        // position, so they match what that row displays.
        String idProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String price = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.monitor, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", price);
        intent.putExtra("Email", task.email);
        task.monitor.startActivity(intent);
    }
}
