/*
 * Opens DetailProduct for a row of the list filled by SonyAllProductsNoResetTask. The product id
 * and price are read from the row's TextViews, and the email is the one captured by that task.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SonyAllProductsNoResetItemOnClick implements AdapterView.OnItemClickListener {
    final SonyAllProductsNoResetTask task;

    SonyAllProductsNoResetItemOnClick(SonyAllProductsNoResetTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position and id parameters are ignored. Both extras are the row's displayed text, so
        // they carry the strings rendered by the adapter.
        String productId = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String productPrice = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent intent = new Intent(this.task.activity, DetailProduct.class);
        intent.putExtra("IDPro", productId);
        intent.putExtra("Harga", productPrice);
        intent.putExtra("Email", this.task.email);
        this.task.activity.startActivity(intent);
    }
}
