/*
 * Turns the rows booked under one Email into a tbPenjualan record inside one database transaction
 * when the dialog is confirmed. onClick reads JatuhTempo and IdMitra from tbKonsumen, stamps
 * everything with the server's current time, and writes the header plus its tbDetailPiutang and
 * tbDetailPenjualan rows. For each booked line it then takes the quantity from tbStokAll batches,
 * oldest first, logging tbLabaRugi and tbArusStok rows. It finally empties tbDummy for the Email,
 * commits and restarts the activity, while any exception rolls back. The parent
 * PembelianClickListener supplies the activity, its total and the Email, and prepare binds every
 * placeholder as a string.
 */
package com.alderex.myapplication;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

class OrderConfirmListener implements DialogInterface.OnClickListener
{
    /**
     * Source of the cart activity (its helper, total and intent) and of the email used by every
     * query.
     */
    final PembelianClickListener parent;

    OrderConfirmListener(PembelianClickListener listener)
    {
        this.parent = listener;
    }

    // Prepares the statement and binds the given values to its placeholders in order
    private static PreparedStatement prepare(Connection connection, String sql, String... values) throws SQLException
    {
        PreparedStatement statement = connection.prepareStatement(sql);

        for (int index = 0; index < values.length; index++)
        {
            // JDBC positions start at 1, hence index + 1; with no values the statement is returned
            // unbound, as for the server-time query.
            statement.setString(index + 1, values[index]);
        }

        return statement;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Declared outside the try so the catch block can roll back on it.
        Connection connection = null;

        try
        {
            connection = this.parent.cart.helper.getConnection();
            // The order is written whole or not at all.
            connection.setAutoCommit(false);
            String dummyQuery = "select Email from ViewDummy where Email=?";
            PreparedStatement statement = prepare(connection, dummyQuery, this.parent.email);
            ResultSet result = statement.executeQuery();

            // With no ViewDummy rows only a toast is shown, and nothing is written or committed.
            if (result.next())
            {
                String customerQuery = "select * from tbKonsumen where Email=?";
                statement = prepare(connection, customerQuery, this.parent.email);
                result = statement.executeQuery();

                if (result.next())
                {
                    int dueDays = result.getInt("JatuhTempo");
                    String partnerId = result.getString("IdMitra");
                    // Style 120 gives the 19-character form yyyy-mm-dd hh:mi:ss. That one string
                    // is stored as TanggalFakturJual and, together with Email, is how the new
                    // tbPenjualan row is found again.
                    PreparedStatement selectStatement = prepare(connection, "select CONVERT(VARCHAR(19), GETDATE(), 120) as waktu");
                    ResultSet timeResult = selectStatement.executeQuery();

                    if (timeResult.next())
                    {
                        String invoiceTime = timeResult.getString("waktu");
                        // The due date is worked out on the server: JatuhTempo 30 gives 30 days
                        // after now. TotalJual is the total that CartLoadTask summed.
                        prepare(connection, "insert into tbPenjualan(TanggalFakturJual,TanggalJTFaktur,Email,IdMitra,TotalJual,DiskonGlobal,Status) values(?, dateadd(day," + dueDays + ",getdate()),?,?,'" + this.parent.cart.total + "','0','Belum Bayar')", invoiceTime, this.parent.email, partnerId).executeUpdate();
                        // The new NoFakturJual is read back by Email and invoice time because the
                        // insert does not return it.
                        String invoiceQuery = "select * from tbPenjualan where Email=? and TanggalFakturJual=?";
                        PreparedStatement invoiceStatement = prepare(connection, invoiceQuery, this.parent.email, invoiceTime);
                        ResultSet invoiceResult = invoiceStatement.executeQuery();

                        if (invoiceResult.next())
                        {
                            String invoiceNumber = invoiceResult.getString("NoFakturJual");
                            prepare(connection, "insert into tbDetailPiutang(NoFakturJual,TanggalFakturJual,TotalPiutang,TotalBayar,Keterangan) values(?,?,'" + this.parent.cart.total + "','0','Belum Lunas')", invoiceNumber, invoiceTime).executeUpdate();
                        }

                        // Copies every tbDummy line for the Email in a single INSERT ... SELECT,
                        // stamped with the same invoice time.
                        prepare(connection, "insert into tbDetailPenjualan(Email,TanggalFakturJual,IdProduct,QtyJual,HargaJual,DiskonItem)select Email,?,IdProduct,QtyBooking,HargaJualBooking,DiskonItemBooking from tbDummy where Email=? ", invoiceTime, this.parent.email).executeUpdate();
                        String itemsQuery = "select Email,IdProduct,QtyBooking,TotalHargaBarang,HargaJualBooking,DiskonItemBooking,TanggalWaktuBooking,KategoriProduct,NamaProduct,TypeProduct,MerekProduct,IdSatuan,IdWarna,NamaSatuan,NamaWarna,IdMitra,Status from ViewDummy where Email=?";
                        selectStatement = prepare(connection, itemsQuery, this.parent.email);
                        ResultSet items = selectStatement.executeQuery();

                        while (items.next())
                        {
                            String itemPartnerId = items.getString("IdMitra");
                            float quantity = items.getFloat("QtyBooking");
                            String productId = items.getString("IdProduct");
                            double sellPrice = items.getDouble("HargaJualBooking");
                            // Looked up again on every line; it returns the same header row read
                            // earlier, now as an int.
                            String saleQuery = "select * from tbPenjualan where TanggalFakturJual=? and Email=?";
                            selectStatement = prepare(connection, saleQuery, invoiceTime, this.parent.email);
                            ResultSet saleResult = selectStatement.executeQuery();

                            if (saleResult.next())
                            {
                                int invoiceNo = saleResult.getInt("NoFakturJual");
                                // The oldest batch by Tanggal decides the path: the order fits in
                                // it, or it spans several batches.
                                String stockQuery = "select * from tbStokAll where IdProduct=? order by Tanggal asc";
                                selectStatement = prepare(connection, stockQuery, productId);
                                ResultSet stockResult = selectStatement.executeQuery();

                                if (stockResult.next())
                                {
                                    float stockQty = stockResult.getFloat("Qty");
                                    String supplierId = stockResult.getString("IdSupplier");
                                    String stockDate = stockResult.getString("Tanggal");
                                    double buyPrice = stockResult.getDouble("HargaBeli");
                                    // Uses the first batch's buy price: sell 15000, buy 12000,
                                    // quantity 2 gives 6000.
                                    double profit = (sellPrice - buyPrice) * quantity;

                                    if (quantity <= stockQty)
                                    {
                                        // SisaStok is the sum over all batches minus this order: a
                                        // sum of 50 with quantity 4 logs 46.
                                        String totalQuery = "select sum(Qty) as totaltambah from tbStokAll where IdProduct=?";
                                        selectStatement = prepare(connection, totalQuery, productId);
                                        ResultSet totalResult = selectStatement.executeQuery();

                                        if (totalResult.next())
                                        {
                                            float totalStock = totalResult.getFloat("totaltambah");
                                            float remainingStock = totalStock - quantity;

                                            // An exact match sets the batch to 0, and a smaller
                                            // quantity is subtracted from it instead.
                                            if (quantity == stockQty)
                                            {
                                                prepare(connection, "insert into tbLabaRugi(NoFakturJual,TanggalFakturJual,IdProduct,Qty,HargaBeli,HargaJual,DiskonItem,LabaRugi,IdSupplier,TanggalStok) values('" + invoiceNo + "',?,?,'" + quantity + "','" + buyPrice + "','" + sellPrice + "','0','" + profit + "',?,?) ", invoiceTime, productId, itemPartnerId, stockDate).executeUpdate();
                                                prepare(connection, "update tbStokAll set Qty='0' where IdProduct=? and IdSupplier=? and Tanggal=?", productId, supplierId, stockDate).executeUpdate();
                                                prepare(connection, "insert into tbArusStok(Tanggal, NoFaktur,DariKe,IdProduct,Qty,SisaStok,Keterangan,IdUser) values(?,'" + invoiceNo + "',?,?,'" + quantity + "','" + remainingStock + "','O',?)", invoiceTime, this.parent.email, productId, itemPartnerId).executeUpdate();
                                            }
                                            else
                                            {
                                                prepare(connection, "insert into tbLabaRugi(NoFakturJual,TanggalFakturJual,IdProduct,Qty,HargaBeli,HargaJual,DiskonItem,LabaRugi,IdSupplier,TanggalStok) values('" + invoiceNo + "',?,?,'" + quantity + "','" + buyPrice + "','" + sellPrice + "','0','" + profit + "',?,?) ", invoiceTime, productId, itemPartnerId, stockDate).executeUpdate();
                                                prepare(connection, "update tbStokAll set Qty=(Qty-'" + quantity + "') where IdProduct=? and IdSupplier=? and Tanggal=?", productId, supplierId, stockDate).executeUpdate();
                                                prepare(connection, "insert into tbArusStok(Tanggal, NoFaktur,DariKe,IdProduct,Qty,SisaStok,Keterangan,IdUser) values(?,'" + invoiceNo + "',?,?,'" + quantity + "','" + remainingStock + "','O',?)", invoiceTime, this.parent.email, productId, itemPartnerId).executeUpdate();
                                            }
                                        }
                                    }
                                    else if (quantity > stockQty)
                                    {
                                        // consumed holds what the previous pass took, and it is
                                        // subtracted from remaining at the start of the next pass.
                                        float consumed = 0.0F;
                                        String sumQuery = "select sum(Qty) as totaltambah from tbStokAll where IdProduct=?";
                                        selectStatement = prepare(connection, sumQuery, productId);
                                        ResultSet sumResult = selectStatement.executeQuery();

                                        if (sumResult.next())
                                        {
                                            float stockTotal = sumResult.getFloat("totaltambah");
                                            float remainingAfterSale = stockTotal - quantity;
                                            String batchQuery = "select * from tbStokAll where IdProduct=? order by Tanggal asc";
                                            selectStatement = prepare(connection, batchQuery, productId);
                                            ResultSet batches = selectStatement.executeQuery();
                                            float remaining = quantity;

                                            // Takes the order from the stock batches, oldest first
                                            while (batches.next())
                                            {
                                                String batchSupplierId = batches.getString("IdSupplier");
                                                float batchQty = batches.getFloat("Qty");
                                                String batchDate = batches.getString("Tanggal");
                                                // Worked example: an order of 10 over batches 4, 3
                                                // and 5. Pass one keeps 10 and takes all 4. Pass two
                                                // has 6 and takes all 3. Pass three has 3, which
                                                // fits in 5, leaving 2, and the loop stops. A batch
                                                // already at 0 writes a 0-quantity tbLabaRugi row
                                                // and leaves remaining unchanged.
                                                remaining = remaining - consumed;

                                                if (remaining > batchQty)
                                                {
                                                    double batchBuyPrice = batches.getDouble("HargaBeli");
                                                    prepare(connection, "insert into tbLabaRugi(NoFakturJual,TanggalFakturJual,IdProduct,Qty,HargaBeli,HargaJual,DiskonItem,LabaRugi,IdSupplier,TanggalStok) values('" + invoiceNo + "',?,?,'" + batchQty + "','" + batchBuyPrice + "','" + sellPrice + "','0','" + (sellPrice - batchBuyPrice) * batchQty + "',?,?) ", invoiceTime, productId, itemPartnerId, batchDate).executeUpdate();
                                                    consumed = 0.0F + batchQty;
                                                    prepare(connection, "update tbStokAll set Qty='0'  where IdProduct=? and IdSupplier=? and Tanggal=?", productId, batchSupplierId, batchDate).executeUpdate();
                                                }
                                                else if (remaining <= batchQty)
                                                {
                                                    double batchBuyPrice = batches.getDouble("HargaBeli");
                                                    prepare(connection, "insert into tbLabaRugi(NoFakturJual,TanggalFakturJual,IdProduct,Qty,HargaBeli,HargaJual,DiskonItem,LabaRugi,IdSupplier,TanggalStok) values('" + invoiceNo + "',?,?,'" + remaining + "','" + batchBuyPrice + "','" + sellPrice + "','0','" + (sellPrice - batchBuyPrice) * remaining + "',?,?) ", invoiceTime, productId, itemPartnerId, batchDate).executeUpdate();
                                                    prepare(connection, "update tbStokAll set Qty=(Qty - " + remaining + ") where IdProduct=? and IdSupplier=? and Tanggal=?", productId, batchSupplierId, batchDate).executeUpdate();
                                                    // Only the batch that finishes the order writes
                                                    // tbArusStok, with the full quantity; if the batches
                                                    // hold less than remaining, the loop ends without
                                                    // reaching here.
                                                    prepare(connection, "insert into tbArusStok(Tanggal, NoFaktur,DariKe,IdProduct,Qty,SisaStok,Keterangan,IdUser) values(?,'" + invoiceNo + "',?,?,'" + quantity + "','" + remainingAfterSale + "','O',?)", invoiceTime, this.parent.email, productId, itemPartnerId).executeUpdate();
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Runs whenever ViewDummy had rows, also when no tbKonsumen row matched; then this
                // delete is the only change committed.
                prepare(connection, "delete from tbDummy where Email=?", this.parent.email).executeUpdate();
                connection.commit();
                // Finishing and restarting with the same intent reopens the cart, now empty,
                // keeping its Email extra.
                Intent intent = this.parent.cart.getIntent();
                this.parent.cart.finish();
                this.parent.cart.startActivity(intent);
                Toast.makeText(this.parent.cart, "Terima Kasih, Pesanan anda telah kami terima", Toast.LENGTH_LONG).show();
            }
            else
            {
                Toast.makeText(this.parent.cart, "Belum Ada Pembelian", Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();

            if (connection != null)
            {
                try
                {
                    // Undoes everything written since auto-commit was turned off; if the
                    // connection was never obtained there is nothing to roll back.
                    connection.rollback();
                }
                catch (SQLException rollbackFailure)
                {
                    rollbackFailure.printStackTrace();
                }
            }
        }
    }
}
