/*
 * Opens DetailProduct for a tapped product row, passing the row's product id, its shown store
 * price and the loading task's email as extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductClickListener implements AdapterView.OnItemClickListener {

    final LoadVivoProductsTask3 task;

    ProductClickListener(LoadVivoProductsTask3 task) {
        this.task = task;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values are read from the row's own TextViews, so the row layout must contain
        // txtIdProductPosisi and txtHargaTokoPosisi.
        final String IDPro = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String Harga  = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent i = new Intent(task.activity, DetailProduct.class);
        i.putExtra("IDPro", IDPro);
        i.putExtra("Harga",Harga);
        i.putExtra("Email", task.email);
        task.activity.startActivity(i);
    }
}
