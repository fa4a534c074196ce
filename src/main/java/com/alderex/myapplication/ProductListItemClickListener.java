/*
 * Opens DetailProduct for a tapped list row. It sends the row's product id and store price, plus
 * the email, and starts from the activity taken from the AntigoresLoadTask2 it was built with.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductListItemClickListener implements AdapterView.OnItemClickListener {
    final AntigoresLoadTask2 task;

    ProductListItemClickListener(AntigoresLoadTask2 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Both values are read as the text the row's views display, not from the adapter's data,
        // so the price keeps its display formatting.
        String idProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
