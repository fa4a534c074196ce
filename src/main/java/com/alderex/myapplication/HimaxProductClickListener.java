/*
 * Opens the product detail screen when a row in the list filled by LoadHimaxProductsTask5 is
 * tapped.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HimaxProductClickListener implements AdapterView.OnItemClickListener {

    final LoadHimaxProductsTask5 task;

    HimaxProductClickListener(LoadHimaxProductsTask5 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The id and price are read from the tapped row's own TextViews rather than from the
        // adapter's data, so they are sent exactly as shown, for example a price already formatted
        // as 15.000.
        String namapro = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargap = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent i = new Intent(task.activity, DetailProduct.class);
        i.putExtra("IDPro", namapro);
        i.putExtra("Harga", hargap);
        // Email comes from the task, which read it from the activity's launching intent when it
        // was built.
        i.putExtra("Email", task.email);
        task.activity.startActivity(i);

    }
}
