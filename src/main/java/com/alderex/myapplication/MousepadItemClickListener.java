/*
 * Starts DetailProduct for a tapped row of the mousepad list. The row's product id and store price
 * are read from its TextViews and sent with the Email that MousepadLoadTask got from the screen's
 * launching intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MousepadItemClickListener implements AdapterView.OnItemClickListener {

    final MousepadLoadTask task;

    MousepadItemClickListener(MousepadLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The values come from the row view itself, so both ids must exist in the row layout.
        // Harga is the formatted text shown in the row.
        final String IDProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        final String HargaToko = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        final Intent intent = new Intent(this.task.activity, DetailProduct.class);
        intent.putExtra("IDPro", IDProduct);
        intent.putExtra("Harga", HargaToko);
        intent.putExtra("Email", this.task.Email);
        this.task.activity.startActivity(intent);
    }
}
