package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for a tapped row of a SmartphoneProgressProductLoader list.
 */
class SmartphoneProgressItemClickListener implements AdapterView.OnItemClickListener {
    final SmartphoneProgressProductLoader asynctask2;

    SmartphoneProgressItemClickListener(SmartphoneProgressProductLoader asynctask2) {
        this.asynctask2 = asynctask2;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Reads the id and price from the row views, so the price passed on is the dot-grouped
        // display text.
        TextView IDProduk = (TextView)view.findViewById(R.id.txtIdProductPosisi);
        TextView HargaT = (TextView)view.findViewById(R.id.txtHargaTokoPosisi);
        String IDProduct = IDProduk.getText().toString();
        String HargaToko = HargaT.getText().toString();
        final Intent intent = new Intent(asynctask2.activity,DetailProduct.class);
        intent.putExtra("IDPro", IDProduct);
        intent.putExtra("Harga", HargaToko);
        intent.putExtra("Email",asynctask2.email);

        asynctask2.activity.startActivity(intent);
    }
}
