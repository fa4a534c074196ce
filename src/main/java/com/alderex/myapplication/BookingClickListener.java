/*
 * Handles the confirm button of the add-to-cart dialog by reserving stock for one product in the
 * tbDummy booking table. It reads the quantity, price, product id and email from the
 * AddToCartClickListener it was built with, and uses that listener's product activity for toasts,
 * its connector and finish(). Expired bookings are removed first. Then the product is disabled if
 * it has no stock; otherwise the requested quantity is checked against stock minus what is already
 * reserved, and the user's booking row is inserted or overwritten. Each success or out-of-stock
 * outcome closes the activity, while a refused quantity only shows a toast.
 */
package com.alderex.myapplication;

import android.content.DialogInterface;
import android.widget.Toast;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

class BookingClickListener implements DialogInterface.OnClickListener {
    /**
     * All dialog state lives on this listener: quantityInput holds the typed amount, price the
     * dotted store price, productId and email identify the booking row, and product is the
     * activity used for toasts, the connector and finish().
     */
    final  AddToCartClickListener parent;

    BookingClickListener(AddToCartClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // A blank or non-numeric quantity throws NumberFormatException, which the catch at the
            // end only prints, so nothing is reserved and no message is shown.
            int qtyTambahan = Integer.parseInt(parent.quantityInput.getText().toString());
            // Dots are thousands separators in the displayed price, so "1.500.000" becomes
            // 1500000; with a quantity of 2, totalHarga is 3000000.
            int hargaOutlet = Integer.parseInt(parent.price.replaceAll("\\.", ""));
            int totalHarga = qtyTambahan * hargaOutlet;
            Connection con = parent.product.connector.getConnection();
            // Without a connection nothing is queried; the user is told and the screen closes.
            if (con == null) {
                Toast.makeText(parent.product, "Koneksi Terputus", Toast.LENGTH_SHORT).show();
                parent.product.finish();
            } else {
                String query;
                // Bookings older than 60 minutes (dateadd in minutes against getdate) are dropped
                // before any sum is taken, so expired reservations stop holding stock in the
                // checks below.
                query = "delete from tbDummy where IdProduct=? and TanggalWaktuBooking < dateadd(mi,-60,getdate())";
                PreparedStatement ps = con.prepareStatement(query);
                ps.setString(1, parent.productId);
                ps.executeUpdate();
                query = "select IdProduct from tbStokAll where IdProduct=?";
                PreparedStatement checkStockCount = con.prepareStatement(query);
                checkStockCount.setString(1, parent.productId);
                ResultSet stokCount = checkStockCount.executeQuery();
                // A product with no stock rows at all is marked Enable='False', so it drops out of
                // lists that filter on Enable='True', and the screen closes.
                if (!stokCount.next()) {
                    query = "update tbProduct set Enable='False' where IdProduct=?";
                    ps = con.prepareStatement(query);
                    ps.setString(1, parent.productId);
                    ps.executeUpdate();
                    Toast.makeText(parent.product, "Stok Habis", Toast.LENGTH_SHORT).show();
                    parent.product.finish();
                } else {
                    query = "select sum(Qty) as Qty1 from tbStokAll where IdProduct=?";
                    PreparedStatement checkFinalStock = con.prepareStatement(query);
                    checkFinalStock.setString(1, parent.productId);
                    ResultSet rsCheckStock = checkFinalStock.executeQuery();
                    if (rsCheckStock.next()) {
                        int finalStockCount = rsCheckStock.getInt("Qty1");
                        // Stock rows that sum to zero get the same treatment as having no rows at
                        // all.
                        if (finalStockCount == 0) {
                            query = "update tbProduct set Enable='False' where IdProduct=?";
                            ps = con.prepareStatement(query);
                            ps.setString(1, parent.productId);
                            ps.executeUpdate();
                            Toast.makeText(parent.product, "Stok Habis", Toast.LENGTH_SHORT).show();
                            parent.product.finish();
                        } else {
                            query = "select IdProduct from tbDummy where IdProduct=?";
                            PreparedStatement checkOrderData = con.prepareStatement(query);
                            checkOrderData.setString(1, parent.productId);
                            ResultSet isOrdered = checkOrderData.executeQuery();
                            // The reserved total matters only when some booking for this product
                            // exists; otherwise the else branch below compares the request with
                            // the stock sum alone.
                            if (isOrdered.next()) {
                                query = "select sum(QtyBooking) as TotalDummy from tbDummy where IdProduct=?";
                                PreparedStatement checkOrderCount = con.prepareStatement(query);
                                checkOrderCount.setString(1, parent.productId);
                                ResultSet rsTotalDummy = checkOrderCount.executeQuery();
                                if (rsTotalDummy.next()) {
                                    int totalDummy = rsTotalDummy.getInt("TotalDummy");
                                    query = "select IdProduct,Email from tbDummy where IdProduct=? and Email=?";
                                    PreparedStatement userOrdered = con.prepareStatement(query);
                                    userOrdered.setString(1, parent.productId);
                                    userOrdered.setString(2, parent.email);
                                    ResultSet rsUserOrdered = userOrdered.executeQuery();
                                    if (rsUserOrdered.next()) {
                                        query = "select sum(QtyBooking) as StokDewek from tbDummy where Email=? and IdProduct=?";
                                        PreparedStatement userOrderedCount = con.prepareStatement(query);
                                        userOrderedCount.setString(1, parent.email);
                                        userOrderedCount.setString(2, parent.productId);
                                        ResultSet rsUserOrderedCount = userOrderedCount.executeQuery();
                                        if (rsUserOrderedCount.next()) {
                                            int stokDewek = rsUserOrderedCount.getInt("StokDewek");
                                            // The user's own booking is added back because the new
                                            // quantity replaces it rather than adding to it.
                                            // Example: stock 10, all bookings 7 of which this user
                                            // holds 3, request 5: (10+3)-7 = 6, which is not below
                                            // 5, so the row is set to 5.
                                            if ((finalStockCount + stokDewek) - totalDummy < qtyTambahan) {
                                                Toast.makeText(parent.product, "Sisa Stok = " + (finalStockCount - totalDummy), Toast.LENGTH_SHORT).show();
                                            } else {
                                                // QtyBooking and the total price are overwritten
                                                // with the new values, not incremented, and the
                                                // row's booking timestamp is left unchanged.
                                                query = "update tbDummy set QtyBooking=?,TotalHargaBarang=? where Email=? and IdProduct=?";
                                                ps = con.prepareStatement(query);
                                                ps.setInt(1, qtyTambahan);
                                                ps.setInt(2, totalHarga);
                                                ps.setString(3, parent.email);
                                                ps.setString(4, parent.productId);
                                                ps.executeUpdate();
                                                parent.product.finish();
                                            }
                                        }
                                    } else {
                                        // A user with no booking is limited to stock minus
                                        // everything already reserved. Example: stock 10, reserved
                                        // 7, request 4: 4+7 = 11 > 10, so the request is refused
                                        // and the toast shows 10-7 = 3.
                                        if ((qtyTambahan + totalDummy) > finalStockCount) {
                                            Toast.makeText(parent.product, "Stok yang tersedia = " + (finalStockCount - totalDummy), Toast.LENGTH_SHORT).show();
                                        } else {
                                            // The row stores the unit price and a discount of '0',
                                            // and is stamped with getdate() so the 60-minute
                                            // expiry above can later remove it.
                                            query = "insert into tbDummy(Email,IdProduct,QtyBooking,TotalHargaBarang,HargaJualBooking,DiskonItemBooking,TanggalWaktuBooking) values(?,?,?,?,?,'0',getdate())";
                                            ps = con.prepareStatement(query);
                                            ps.setString(1, parent.email);
                                            ps.setString(2, parent.productId);
                                            ps.setInt(3, qtyTambahan);
                                            ps.setInt(4, totalHarga);
                                            ps.setInt(5, hargaOutlet);
                                            ps.executeUpdate();
                                            Toast.makeText(parent.product, "Masuk Ke Keranjang", Toast.LENGTH_SHORT).show();
                                            parent.product.finish();
                                        }
                                    }
                                }
                            } else {
                                // With no bookings, the request only has to fit within the stock
                                // sum; the toast reads that sum back as text from the same result
                                // row.
                                if (qtyTambahan > finalStockCount) {
                                    Toast.makeText(parent.product, "Stok yang tersedia = " + rsCheckStock.getString("Qty1"), Toast.LENGTH_SHORT).show();
                                } else {
                                    query = "insert into tbDummy(Email,IdProduct,QtyBooking,TotalHargaBarang,HargaJualBooking,DiskonItemBooking,TanggalWaktuBooking) values(?,?,?,?,?,'0',getdate())";
                                    ps = con.prepareStatement(query);
                                    ps.setString(1, parent.email);
                                    ps.setString(2, parent.productId);
                                    ps.setInt(3, qtyTambahan);
                                    ps.setInt(4, totalHarga);
                                    ps.setInt(5, hargaOutlet);
                                    ps.executeUpdate();
                                    Toast.makeText(parent.product, "Masuk Ke Keranjang", Toast.LENGTH_SHORT).show();
                                    parent.product.finish();
                                }

                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any SQL, parse or connection failure ends here; the activity stays open and no toast
            // is shown.
            e.printStackTrace();
        }
    }
}
