/*
 * Opens DetailProduct for a tapped row of a list filled by LoadAdvanProductsNoClearTask. It takes
 * the product id and price from the row's text views and the email from the task, then starts the
 * detail screen from the task's activity.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProdukListItemClickListener implements AdapterView.OnItemClickListener {
    final LoadAdvanProductsNoClearTask task;

    ProdukListItemClickListener(LoadAdvanProductsNoClearTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> clickedView, View v, int position, long id) {
        // Values come from the tapped row's views rather than from position or id, so they are
        // whatever the adapter last bound into these two TextViews.
        String idProduct = ((TextView)v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView)v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
