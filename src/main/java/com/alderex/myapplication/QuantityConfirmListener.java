/*
 * Sets a new booked quantity for one product in the user's tbDummy row when the quantity dialog is
 * confirmed, but only if the product's stock can hold it. onClick parses the typed quantity and
 * the displayed unit price. It then reads the product's booked total over all users, its latest
 * SisaStok in tbArusStok and this user's own booked total, and checks that the user's row exists.
 * It then either shows the stock left in a toast or updates QtyBooking, HargaJualBooking and
 * TotalHargaBarang. In every case the cart activity is then restarted with its own intent.
 */
package com.alderex.myapplication;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

class QuantityConfirmListener implements DialogInterface.OnClickListener
{
    /**
     * Supplies productId and price, and through adapter.task the activity, its helper and the
     * email.
     */
    final QuantityEditListener parent;
    final EditText input;

    QuantityConfirmListener(QuantityEditListener listener, EditText text)
    {
        this.parent = listener;
        this.input = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        Connection connection = this.parent.adapter.task.cartActivity.helper.getConnection();

        try
        {
            float quantity = Float.parseFloat(this.input.getText().toString());
            // The price arrives as the cart printed it, e.g. "1.250.000", so removing the dots
            // gives 1250000.
            double unitPrice = Double.parseDouble(this.parent.price.replaceAll("\\.", ""));
            double total = unitPrice * quantity;
            String dummyQuery = "select sum(QtyBooking) as TotalDummy from tbDummy where IdProduct=?";
            PreparedStatement statement = connection.prepareStatement(dummyQuery);
            statement.setString(1, this.parent.productId);
            ResultSet result = statement.executeQuery();

            if (result.next())
            {
                // getInt returns 0 for a SQL NULL sum, so a product nobody has booked counts as 0.
                int totalDummy = result.getInt("TotalDummy");
                // The newest tbArusStok row by Unix gives the stock; with no row, nothing is
                // updated and the activity is only restarted.
                String stockQuery = "select top 1 SisaStok as TotalStok from tbArusStok where IdProduct=? order by Unix desc";
                statement = connection.prepareStatement(stockQuery);
                statement.setString(1, this.parent.productId);
                result = statement.executeQuery();

                if (result.next())
                {
                    int totalStock = result.getInt("TotalStok");
                    String ownQuery = "select sum(QtyBooking) as Sendiri from tbDummy where Email=? and IdProduct=?";
                    statement = connection.prepareStatement(ownQuery);
                    statement.setString(1, this.parent.adapter.task.email);
                    statement.setString(2, this.parent.productId);
                    result = statement.executeQuery();

                    if (result.next())
                    {
                        int ownQuantity = result.getInt("Sendiri");
                        String rowQuery = "select * from tbDummy where Email=? and IdProduct=?";
                        statement = connection.prepareStatement(rowQuery);
                        statement.setString(1, this.parent.adapter.task.email);
                        statement.setString(2, this.parent.productId);
                        result = statement.executeQuery();

                        // The user's row must already exist, because this path only updates and
                        // never inserts.
                        if (result.next())
                        {
                            // All bookings of this product, with this user's replaced by the new quantity, must fit the stock
                            if (totalDummy + quantity - ownQuantity > totalStock)
                            {
                                Toast.makeText(this.parent.adapter.task.cartActivity, "Sisa Stok = " + (totalStock - totalDummy), Toast.LENGTH_LONG).show();
                            }
                            else
                            {
                                String updateQuery = "update tbDummy set QtyBooking='" + quantity + "',HargaJualBooking='" + unitPrice + "',TotalHargaBarang='" + total + "' where Email=? and IdProduct=?";
                                PreparedStatement updateStatement = connection.prepareStatement(updateQuery);
                                updateStatement.setString(1, this.parent.adapter.task.email);
                                updateStatement.setString(2, this.parent.productId);
                                updateStatement.executeUpdate();
                                Toast.makeText(this.parent.adapter.task.cartActivity, "UpdateQuantity", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Input that is not a number, such as empty text, throws NumberFormatException here,
            // and the activity is still restarted.
            e.printStackTrace();
        }

        // Runs after an update, a refusal or a failure alike, so the reopened list always reflects
        // the database.
        Intent intent = this.parent.adapter.task.cartActivity.getIntent();
        this.parent.adapter.task.cartActivity.finish();
        this.parent.adapter.task.cartActivity.startActivity(intent);
    }
}
