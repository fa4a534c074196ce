/*
 * Opens the product detail screen for a tapped microSD row. It passes the row's product id and
 * shown price, together with the email that the loader took from the activity's starting intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class VivoMicrosdItemClickListener implements AdapterView.OnItemClickListener {
    final VivoMicrosdLoader loader;

    VivoMicrosdItemClickListener(VivoMicrosdLoader l) {
        loader = l;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Values come from the clicked row's own text views, not from the list by position, so the
        // price passed on is whatever text the row shows.
        TextView tv_IDPro = view.findViewById(R.id.txtIdProductPosisi);
        String id = tv_IDPro.getText().toString();
        TextView tv_Harga = view.findViewById(R.id.txtHargaTokoPosisi);
        String harga = tv_Harga.getText().toString();
        Intent intentDetail = new Intent(loader.activity,DetailProduct.class);
        intentDetail.putExtra("IDPro", id);
        intentDetail.putExtra("Harga", harga);
        intentDetail.putExtra("Email", loader.email);
        loader.activity.startActivity(intentDetail);
    }
}
