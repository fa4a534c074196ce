/*
 * Reads the IdProduct and price text views of the tapped row, not the item at position, and sends
 * them with the task's email to DetailProduct, using the task's activity as the context.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for a tapped smartwatch row.
 */
class SonySmartwatchItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Kept so the listener can reach the activity and email of the task that bound it.
     */
    final SonySmartwatchLoadTask task;

    SonySmartwatchItemClickListener(SonySmartwatchLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Open the product detail for the clicked item
        String idProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        // r2 is the text the row displays, with dots as grouping, such as "1.500.000", not a
        // number.
        String r2 = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.activity, DetailProduct.class);

        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", r2);
        // This forwards the email captured when the task was built, which may be null.
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
