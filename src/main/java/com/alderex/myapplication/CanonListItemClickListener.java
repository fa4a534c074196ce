/*
 * Opens DetailProduct for a tapped row of the Canon ink list. It sends the row's product id, the
 * row's store price and the email held by the task that built the list.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CanonListItemClickListener implements AdapterView.OnItemClickListener {
    final LoadCanonProductsTask2 task;

    CanonListItemClickListener(LoadCanonProductsTask2 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Both values are read from the row's text views, so the price is the dotted display
        // string shown on screen, not a number.
        String idProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
