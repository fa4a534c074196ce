/*
 * Opens the product detail screen for a tapped row of the ADVAN ANTIGORES list. It reads the
 * product id and price from that row's TextViews and sends them in the Intent, along with the
 * email held by the task that installed this listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AdvanAntigoresItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The task that installed this listener; it supplies the activity used to start DetailProduct
     * and the Email value read from that activity's launch Intent.
     */
    final LoadAdvanAntigoresProductsTask task;

    AdvanAntigoresItemClickListener(LoadAdvanAntigoresProductsTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Both values come from the clicked row's own views, not from position i or id l, so they
        // match whatever the adapter bound into that row.
        final String idProduct =
                ((TextView) view.findViewById(R.id.txtIdProductPosisi))
                        .getText()
                        .toString();
        final String hargaProduct =
                ((TextView) view.findViewById(R.id.txtHargaTokoPosisi))
                        .getText()
                        .toString();

        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", hargaProduct);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
