/*
 * Opens DetailProduct when a row of the printer list is tapped, passing the row's product id,
 * shown price and the email held by PrinterLoadTask4.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PrinterItemClickListener8 implements android.widget.AdapterView.OnItemClickListener {

    final PrinterLoadTask4 owner;

    PrinterItemClickListener8(PrinterLoadTask4 owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Values come from the tapped row's views, not its position, so the row layout must
        // contain both of these ids.
        TextView txtIdProduct = view.findViewById(R.id.txtIdProductPosisi);
        TextView txtPrice = view.findViewById(R.id.txtHargaTokoPosisi);

        String idProduct = txtIdProduct.getText().toString();
        String price = txtPrice.getText().toString();

        Intent intent = new Intent(owner.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", price);
        intent.putExtra("Email", owner.email);
        owner.activity.startActivity(intent);
    }
}
