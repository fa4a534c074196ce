/*
 * Responds to taps in the CHARGER list by opening DetailProduct. It hands over the row's id and
 * store price from its text views and the email held by OppoChargerLoadTask.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class OppoChargerClickListener implements AdapterView.OnItemClickListener {

    final OppoChargerLoadTask productTask;

    OppoChargerClickListener(final OppoChargerLoadTask productTask) {
        this.productTask = productTask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String IdProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        final String Harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent in = new Intent(productTask.activity, DetailProduct.class);
        in.putExtra("IDPro", IdProduct);
        in.putExtra("Harga", Harga);
        // The email is read from the activity's start intent and is null if that intent had no
        // Email extra.
        in.putExtra("Email", productTask.email);
        productTask.activity.startActivity(in);
    }
}
