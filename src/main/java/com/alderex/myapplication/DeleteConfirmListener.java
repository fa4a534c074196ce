/*
 * Positive-button handler for the delete dialog. It removes the user's tbDummy rows for the chosen
 * product, then restarts the cart activity with its own intent so that the list and total are
 * loaded again. It reaches the helper and the email through the DeleteItemClickListener's adapter
 * and task.
 */
package com.alderex.myapplication;

import android.content.DialogInterface;
import android.content.Intent;

import java.sql.Connection;
import java.sql.PreparedStatement;

class DeleteConfirmListener implements DialogInterface.OnClickListener
{
    final DeleteItemClickListener parent;

    DeleteConfirmListener(DeleteItemClickListener listener)
    {
        this.parent = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        Connection connection = this.parent.adapter.task.cartActivity.helper.getConnection();

        try
        {
            String deleteQuery = "delete from tbDummy where Email=? and IdProduct=?";
            PreparedStatement statement = connection.prepareStatement(deleteQuery);
            statement.setString(1, this.parent.adapter.task.email);
            statement.setString(2, this.parent.productId);
            statement.executeUpdate();
        }
        catch (Exception e)
        {
            // A failed delete is only logged; the screen still restarts and shows the row again.
            e.printStackTrace();
        }

        Intent intent = this.parent.adapter.task.cartActivity.getIntent();
        // Finishing and restarting with the same intent keeps the Email extra that the cart
        // loading reads.
        this.parent.adapter.task.cartActivity.finish();
        this.parent.adapter.task.cartActivity.startActivity(intent);
    }
}
