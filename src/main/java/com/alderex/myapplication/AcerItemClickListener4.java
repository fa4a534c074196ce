/*
 * Opens the product detail screen for a tapped row of the list built by its load task. It passes
 * the row's product id and displayed price, plus the email that the task read from the activity's
 * intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AcerItemClickListener4 implements AdapterView.OnItemClickListener {
    final AcerPrinterLoadTask task;
    AcerItemClickListener4(AcerPrinterLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The id and price come from the row's own TextViews, so the position and row id arguments
        // are not needed.
        String id = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String price = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent detail = new Intent(this.task.activity, DetailProduct.class);
        detail.putExtra("IDPro", id);
        detail.putExtra("Harga", price);
        detail.putExtra("Email", this.task.email);
        this.task.activity.startActivity(detail);
    }
}
