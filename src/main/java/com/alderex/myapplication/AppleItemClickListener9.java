/*
 * Opens DetailProduct for a tapped row of the Apple product list. It reads the product id and
 * store price from the row's text views and forwards them with the e-mail that AppleProductLoader3
 * took from its activity's intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AppleItemClickListener9 implements AdapterView.OnItemClickListener {
    final AppleProductLoader3 asynctask;

    AppleItemClickListener9(AppleProductLoader3 asynctask) {
        this.asynctask = asynctask;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Both views must exist in the tapped row's layout; otherwise findViewById returns null
        // and the getText call below throws.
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
