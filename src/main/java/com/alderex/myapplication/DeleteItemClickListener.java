/*
 * Delete-button handler for one cart row that asks for confirmation in an AlertDialog. The
 * positive button goes to DeleteConfirmListener, which reads this listener's adapter and
 * productId. The negative button goes to DeleteCancelListener, which only cancels.
 */
package com.alderex.myapplication;

import android.app.AlertDialog;
import android.view.View;

class DeleteItemClickListener implements View.OnClickListener
{
    final CartItemAdapter adapter;
    final String productId;

    DeleteItemClickListener(CartItemAdapter cartItemAdapter, String id)
    {
        this.adapter = cartItemAdapter;
        this.productId = id;
    }

    @Override
    public void onClick(View view)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.task.cartActivity);
        builder.setTitle("DELETE");
        builder.setMessage("Salah Product ?");
        builder.setPositiveButton("YES", new DeleteConfirmListener(this));
        builder.setNegativeButton("No", new DeleteCancelListener(this));
        builder.show();
    }
}
