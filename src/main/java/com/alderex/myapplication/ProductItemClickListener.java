/*
 * Opens DetailProduct for a tapped row of the list built by LoadProductsTask, passing the row's
 * product id, its dotted store price and the task's email as extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
    final LoadProductsTask task;

    ProductItemClickListener(LoadProductsTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Values are read from the row's TextViews, not from the list by position, so they match
        // exactly what that row displays.
        final String IdItem = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        final String HargaItem = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent detailIntent = new Intent(task.activity, DetailProduct.class);
        detailIntent.putExtra("IDPro", IdItem);
        detailIntent.putExtra("Harga", HargaItem);
        detailIntent.putExtra("Email", task.email);
        task.activity.startActivity(detailIntent);
    }
}
