/*
 * Handles taps in the Evercoss product list by starting DetailProduct. It carries the tapped row's
 * product id and store-price text, along with the e-mail stored on the EvercossProductLoader that
 * created the listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class EvercossItemClickListener implements AdapterView.OnItemClickListener {
    final EvercossProductLoader asyncTask;

    EvercossItemClickListener(EvercossProductLoader asyncTask) {
        this.asyncTask = asyncTask;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // These ids must exist in every row layout the list uses; otherwise findViewById returns
        // null and getText throws.
        TextView IDProduk = (TextView)view.findViewById(R.id.txtIdProductPosisi);
        TextView HargaT = (TextView)view.findViewById(R.id.txtHargaTokoPosisi);
        String IDProduct = IDProduk.getText().toString();
        String HargaToko = HargaT.getText().toString();
        final Intent intent = new Intent(asyncTask.activity,DetailProduct.class);
        intent.putExtra("IDPro", IDProduct);
        intent.putExtra("Harga", HargaToko);
        intent.putExtra("Email",asyncTask.email);

        asyncTask.activity.startActivity(intent);

    }
}
