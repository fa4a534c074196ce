/*
 * Handles a tap on a LENOVO projector row by opening DetailProduct with that row's product id, its
 * shop price and the user's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens the product details for the clicked row.
 */
class ProyektorLenovoItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The task provides the activity that starts DetailProduct and the email taken from that
     * activity's launching intent.
     */
    private final ProyektorLenovoLoadTask task;

    ProyektorLenovoItemClickListener(ProyektorLenovoLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Values come from the tapped row's own TextViews rather than a lookup by position, so
        // they are exactly what that row displays.
        TextView idProduct = view.findViewById(R.id.txtIdProductPosisi);
        TextView HrgToko = view.findViewById(R.id.txtHargaTokoPosisi);
        String IdProduk = idProduct.getText().toString();
        String Hrg = HrgToko.getText().toString();
        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", IdProduk);
        intent.putExtra("Harga", Hrg);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
