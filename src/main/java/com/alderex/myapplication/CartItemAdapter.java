/*
 * Adapter for the cart list. It takes each row from CartAdapter and gives the row's delete and
 * quantity buttons their own listeners. Each listener carries the product id and price read back
 * from that row's text views. Keeping the CartLoadTask lets those listeners reach the cart
 * activity, its database helper and the user's email.
 */
package com.alderex.myapplication;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

class CartItemAdapter extends CartAdapter
{
    final CartLoadTask task;

    CartItemAdapter(CartLoadTask task, Context context, int resource, ArrayList list)
    {
        super(context, resource, list);
        this.task = task;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = super.getView(position, convertView, parent);
        // Listeners are rebuilt on every call, so a recycled convertView never keeps the product
        // id of the row it showed before.
        ImageButton deleteButton = (ImageButton)row.findViewById(R.id.imgbtnDelete);
        String productId = ((TextView)row.findViewById(R.id.tvIdProductCart)).getText().toString();
        deleteButton.setOnClickListener(new DeleteItemClickListener(this, productId));
        // The price goes on as display text with dot separators; QuantityConfirmListener strips
        // the dots before parsing it.
        String price = ((TextView)row.findViewById(R.id.txtHarga)).getText().toString();
        Button quantityButton = (Button)row.findViewById(R.id.btnQuantity);
        quantityButton.setOnClickListener(new QuantityEditListener(this, price, productId));
        return row;
    }
}
