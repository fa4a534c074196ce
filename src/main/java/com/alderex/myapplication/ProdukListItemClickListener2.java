/*
 * Opens the product detail screen when a row in a product list is tapped. The product ID and price
 * are read as text from that row's own views and passed, with the owner's email, to DetailProduct
 * as string extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProdukListItemClickListener2 implements AdapterView.OnItemClickListener {
    /**
     * Supplies both the activity that launches the detail screen and the email that is forwarded
     * with it.
     */
    final LoadBatteryProductsTask owner;

    ProdukListItemClickListener2(LoadBatteryProductsTask owner) {
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> parent, View
            view, int position, long id) {
        // Both lookups search only the tapped row, so the row layout must contain both IDs. If
        // either is missing, findViewById returns null and the getText call throws.
        TextView productIDTextView =
                (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String prodID = productIDTextView.getText().toString();
        TextView productPriceTextView =
                (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String prodPrice = productPriceTextView.getText().toString();
        Intent pintent = new Intent(owner.activity, DetailProduct.class);
        pintent.putExtra("IDPro", prodID);
        pintent.putExtra("Harga", prodPrice);
        // The email is copied at tap time, so DetailProduct receives whatever value owner.email
        // holds when the row is tapped.
        pintent.putExtra("Email", owner.email);
        owner.activity.startActivity(pintent);
    }
}
