/*
 * Opens DetailProduct for a tapped list row. The product id and price come from the row's own
 * TextViews, and the email comes from the BatteryProductLoader host.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductItemOnClick implements AdapterView.OnItemClickListener {
    final BatteryProductLoader host;

    ProductItemOnClick(BatteryProductLoader host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long key) {
        // The row's displayed text is used instead of the position or row id, so both extras are
        // strings exactly as the adapter rendered them in that row.
        String productId = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String productPrice = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent intent = new Intent(this.host.activity, DetailProduct.class);
        intent.putExtra("IDPro", productId);
        intent.putExtra("Harga", productPrice);
        intent.putExtra("Email", this.host.email);
        this.host.activity.startActivity(intent);
    }
}
