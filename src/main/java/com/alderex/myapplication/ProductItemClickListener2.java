/*
 * Opens DetailProduct for a tapped row of the list bound by ProductLoadTask, passing the row's
 * product id as "IDPro", its price text as "Harga" and the task's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductItemClickListener2 implements AdapterView.OnItemClickListener {
    final ProductLoadTask task;

    ProductItemClickListener2(final ProductLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Values come from the row view itself, so the row layout must hold both ids; a missing
        // one makes findViewById return null and getText throw.
        final TextView idText = view.findViewById(R.id.txtIdProductPosisi);
        final String selectedId = idText.getText().toString();
        final TextView valuePrice = view.findViewById(R.id.txtHargaTokoPosisi);
        final String hargaValue = valuePrice.getText().toString();

        final Intent detailIntent = new Intent(task.activity, DetailProduct.class);
        detailIntent.putExtra("IDPro", selectedId);
        detailIntent.putExtra("Harga", hargaValue);
        detailIntent.putExtra("Email", task.email);
        task.activity.startActivity(detailIntent);
    }
}
