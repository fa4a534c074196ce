/*
 * Quantity-button handler for one cart row that shows a dialog with a centred numeric EditText. On
 * Yes, that same field, with this row's price text and product id, goes to
 * QuantityConfirmListener, which reads the field only when pressed. On No, QuantityCancelListener
 * just cancels the dialog.
 */
package com.alderex.myapplication;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

class QuantityEditListener implements View.OnClickListener
{
    final CartItemAdapter adapter;
    final String price;
    final String productId;

    QuantityEditListener(CartItemAdapter cartItemAdapter, String itemPrice, String id)
    {
        this.adapter = cartItemAdapter;
        this.price = itemPrice;
        this.productId = id;
    }

    @Override
    public void onClick(View view)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.task.cartActivity);
        final EditText input = new EditText(this.adapter.task.cartActivity);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Only the type reported to the keyboard changes to the phone pad; the digit key filter
        // set by setInputType stays in place.
        input.setRawInputType(InputType.TYPE_CLASS_PHONE);
        input.setGravity(Gravity.CENTER);
        builder.setTitle("Ganti Quantity");
        builder.setMessage("Quantity berapa banyak ?");
        builder.setView(input);
        builder.setPositiveButton("Yes", new QuantityConfirmListener(this, input));
        builder.setNegativeButton("No", new QuantityCancelListener(this));
        builder.show();
    }
}
