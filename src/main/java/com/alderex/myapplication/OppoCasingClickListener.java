/*
 * Starts DetailProduct when a row of the CASING list is tapped. It sends the row's id and store
 * price, read from its text views, together with the email held by OppoCasingLoadTask.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class OppoCasingClickListener implements AdapterView.OnItemClickListener {

    final OppoCasingLoadTask productTask;

    OppoCasingClickListener(final OppoCasingLoadTask productTask) {
        this.productTask = productTask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String IdProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        final String Harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent in = new Intent(productTask.activity, DetailProduct.class);
        in.putExtra("IDPro", IdProduct);
        in.putExtra("Harga", Harga);
        // The email is taken from the activity's start intent and is null when no Email extra was
        // given.
        in.putExtra("Email", productTask.email);
        productTask.activity.startActivity(in);
    }
}
