/*
 * Starts DetailProduct for the tapped row, handing over the row's displayed id and price and the
 * email that the load task read from the screen's intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AppleProductClickListener implements AdapterView.OnItemClickListener {
    final AppleProductsLoadTask task;

    AppleProductClickListener(AppleProductsLoadTask loadTask) {task = loadTask;}

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Both values are read from the tapped row's views; if either id were missing from the row
        // layout, findViewById would return null.
        String idProduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaProduct = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent in = new Intent(task.screen,DetailProduct.class);
        in.putExtra("IDPro",idProduct);
        in.putExtra("Harga", hargaProduct);
        in.putExtra("Email",task.email);
        task.screen.startActivity(in);
    }
}
