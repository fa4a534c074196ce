/*
 * Item-click handler for the ASUS smartwatch list, installed by
 * AsusSmartwatchLoadTask.showProducts after the rows are loaded. It reads two TextViews from the
 * tapped row instead of looking up the ProductItem by position, so every row view must hold both
 * ids. It launches from the task's activity.
 */
package com.alderex.myapplication;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for the tapped row, passing its id, price and the user's email.
 */
class AsusSmartwatchItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    /**
     * Gives both the launching context and the email read from that activity's starting intent.
     */
    private final AsusSmartwatchLoadTask owner;

    AsusSmartwatchItemClickListener(AsusSmartwatchLoadTask loadTask) {
        this.owner = loadTask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,  // the ListView
                            View v,       // the view for the item (not the same as parent)
                            int position, // position in the ListView (0-based)
                            long id) {

        // Values come from the row's text views, so the price passes as displayed, for example
        // "150.000".
        TextView txtIdProduct = ((TextView) v.findViewById(R.id.txtIdProductPosisi));
        String idProduct = txtIdProduct.getText().toString();

        TextView txtHarga = ((TextView) v.findViewById(R.id.txtHargaTokoPosisi));
        String harga= txtHarga.getText().toString();

        Context context = owner.activity;
        Class destinationClass = DetailProduct.class;
        // The explicit class target means only DetailProduct receives these extras.
        Intent intent = new Intent(context, destinationClass);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga",harga);
        // Null when the screen was opened without an "Email" extra.
        intent.putExtra("Email",owner.email);
        owner.activity.startActivity(intent);

    }


}
