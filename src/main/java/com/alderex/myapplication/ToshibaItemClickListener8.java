/*
 * Opens DetailProduct when a row of the Toshiba list built by LoadToshibaProductsTask2 is tapped.
 * It forwards the row's id and outlet-price text as "IDPro" and "Harga", along with the task's
 * email, and launches from the task's KategoriPonsel.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ToshibaItemClickListener8 implements AdapterView.OnItemClickListener {
            final LoadToshibaProductsTask2 task;

    ToshibaItemClickListener8(LoadToshibaProductsTask2 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position and id go unused; the id and price come from the tapped view's TextViews as
        // displayed text.
        String itemID = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String itemPrice = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.ponsel, DetailProduct.class);
        intent.putExtra("IDPro", itemID);
        intent.putExtra("Harga", itemPrice);
        intent.putExtra("Email", task.email);
        task.ponsel.startActivity(intent);
    }
}
