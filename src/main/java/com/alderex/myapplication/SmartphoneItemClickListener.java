package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for the tapped row of a SmartphoneProductLoader list.
 */
class SmartphoneItemClickListener implements AdapterView.OnItemClickListener {
    final SmartphoneProductLoader asyncTask;

    SmartphoneItemClickListener(SmartphoneProductLoader asyncTask) {
        this.asyncTask = asyncTask;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Id and price are read from the row's TextViews, not position i, so the price arrives as
        // the displayed dot-grouped text.
        TextView IDProduk = (TextView)view.findViewById(R.id.txtIdProductPosisi);
        TextView HargaT = (TextView)view.findViewById(R.id.txtHargaTokoPosisi);
        String IDProduct = IDProduk.getText().toString();
        String HargaToko = HargaT.getText().toString();
        final Intent intent3 = new Intent(asyncTask.activity,DetailProduct.class);
        intent3.putExtra("IDPro", IDProduct);
        intent3.putExtra("Harga", HargaToko);
        intent3.putExtra("Email",asyncTask.email);

        asyncTask.activity.startActivity(intent3);

    }
}
