/*
 * Opens DetailProduct for a tapped row of the Asus product list. It passes on the product id and
 * store price shown in the row, plus the e-mail held by the AsusProductLoader5 that installed it.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AsusItemClickListener9 implements AdapterView.OnItemClickListener {
    final AsusProductLoader5 asynctask;

    AsusItemClickListener9(AsusProductLoader5 asynctask) {
        this.asynctask = asynctask;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Both TextViews must be present in the row's layout; a missing one gives null here and a
        // NullPointerException on getText.
        TextView IDProduk = (TextView)view.findViewById(R.id.txtIdProductPosisi);
        TextView HargaT = (TextView)view.findViewById(R.id.txtHargaTokoPosisi);
        String IDProduct = IDProduk.getText().toString();
        String HargaToko = HargaT.getText().toString();
        final Intent intent = new Intent(asynctask.activity,DetailProduct.class);
        intent.putExtra("IDPro", IDProduct);
        intent.putExtra("Harga", HargaToko);
        intent.putExtra("Email",asynctask.email);

        asynctask.activity.startActivity(intent);
    }
}
