/*
 * Turns a tap on a list row into a DetailProduct launch carrying the row's id text, its price text
 * and the email taken from the load task.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AdvanProductClickListener implements AdapterView.OnItemClickListener {
    final AdvanProductsLoadTask task;

    AdvanProductClickListener(AdvanProductsLoadTask loadTask) {task = loadTask;}

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // These ids must exist in the row layout; the position and row id arguments are not used.
        String idProduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaProduct = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent in = new Intent(task.screen,DetailProduct.class);
        in.putExtra("IDPro",idProduct);
        in.putExtra("Harga", hargaProduct);
        in.putExtra("Email",task.email);
        task.screen.startActivity(in);
    }
}
