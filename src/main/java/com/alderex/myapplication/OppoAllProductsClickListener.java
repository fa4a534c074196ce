/*
 * Opens the DetailProduct screen for a tapped row of the OPPO product list. It reads the product
 * id and store price from the row's own text views and passes them on with the email held by
 * OppoAllProductsLoadTask.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class OppoAllProductsClickListener implements AdapterView.OnItemClickListener {

    final OppoAllProductsLoadTask productTask;

    OppoAllProductsClickListener(final OppoAllProductsLoadTask productTask) {
        this.productTask = productTask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String IdProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        final String Harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent in = new Intent(productTask.activity, DetailProduct.class);
        in.putExtra("IDPro", IdProduct);
        in.putExtra("Harga", Harga);
        // This is the email the task read from the activity's start intent, so it is null when
        // that intent had no Email extra.
        in.putExtra("Email", productTask.email);
        productTask.activity.startActivity(in);
    }
}
