/*
 * Handles taps on the ANTIGORES list by starting DetailProduct. It passes the tapped row's id and
 * store price, taken from the row's text views, plus the email held by OppoAntigoresLoadTask.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class OppoAntigoresClickListener implements AdapterView.OnItemClickListener {

    final OppoAntigoresLoadTask productTask;

    OppoAntigoresClickListener(final OppoAntigoresLoadTask productTask) {
        this.productTask = productTask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String IdProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        final String Harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent in = new Intent(productTask.activity, DetailProduct.class);
        in.putExtra("IDPro", IdProduct);
        in.putExtra("Harga", Harga);
        // The email comes from the activity's start intent and is null if that intent had no Email
        // extra.
        in.putExtra("Email", productTask.email);
        productTask.activity.startActivity(in);
    }
}
