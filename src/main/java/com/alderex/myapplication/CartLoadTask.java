/*
 * Loads the cart rows for the Email carried in the Keranjang activity's intent on a background
 * thread, then shows them in that activity. onPreExecute shows the progress bar. doInBackground
 * hands off to loadCartItems, which fills the activity's cartItems list and running total, taking
 * each product image from a file cache or from tbProduct. onPostExecute calls showCart, which
 * hides the progress bar, prints the total and binds cartItems to a CartItemAdapter. The
 * background and UI steps share data only through fields of the activity, so showCart reads what
 * loadCartItems left there.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Base64;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.util.Locale;

public class CartLoadTask extends AsyncTask
{
    final Keranjang cartActivity;
    Intent intent;
    final String email;
    /**
     * English grouping puts commas between thousands, and every caller swaps them for dots, so
     * 1250000 shows as 1.250.000, the form QuantityConfirmListener strips back to digits.
     */
    NumberFormat formatter;

    public CartLoadTask(Keranjang keranjang)
    {
        this.cartActivity = keranjang;
        this.intent = this.cartActivity.getIntent();
        this.email = this.intent.getStringExtra("Email");
        this.formatter = NumberFormat.getInstance(Locale.ENGLISH);
    }

    protected String loadCartItems(String ... params)
    {
        File imageDir = new File(Environment.getExternalStorageDirectory().toString() + "/Android/Data", "com.waw.app");

        if (!imageDir.exists())
        {
            imageDir.mkdirs();
        }

        // Taken outside the try but first used inside it, so a null connection throws at
        // prepareStatement, is caught, leaves cartItems empty, and the finally block skips the
        // close.
        Connection dbConnection = this.cartActivity.helper.getConnection();

        try
        {
            String checkQuery = "select Email from ViewDummy where Email=?";
            PreparedStatement checkStatement = dbConnection.prepareStatement(checkQuery);
            checkStatement.setString(1, this.email);
            ResultSet checkResult = checkStatement.executeQuery();

            // No ViewDummy rows for this Email: the empty message is posted to the UI thread
            // because this method runs off it.
            if (!checkResult.next())
            {
                this.cartActivity.runOnUiThread(this.cartActivity::showEmptyMessage);
            }
            else
            {
                String itemsQuery = "select Email,IdProduct,QtyBooking,TotalHargaBarang,HargaJualBooking,DiskonItemBooking,TanggalWaktuBooking,KategoriProduct,NamaProduct,TypeProduct,MerekProduct,IdSatuan,IdWarna,NamaSatuan,NamaWarna,IdMitra,Status from ViewDummy where Email=?";
                PreparedStatement itemsStatement = dbConnection.prepareStatement(itemsQuery);
                itemsStatement.setString(1, this.email);
                ResultSet items = itemsStatement.executeQuery();

                while (items.next())
                {
                    double sellPrice = items.getDouble("HargaJualBooking");
                    float quantity = items.getFloat("QtyBooking");
                    double totalPrice = items.getDouble("TotalHargaBarang");
                    // Adds to whatever the activity's total already holds, using quantity times
                    // HargaJualBooking rather than TotalHargaBarang; e.g. 3 at 25000 adds 75000.
                    this.cartActivity.total = quantity * sellPrice + this.cartActivity.total;
                    String productId = items.getString("IdProduct");
                    // The IdProduct value both names the cached file and keys the tbProduct
                    // lookup, so a file written on one load is found by the next.
                    String fileName = items.getString("IdProduct") + ".jpg";
                    String filePath = imageDir.getPath() + File.separator + fileName;
                    File imageFile = new File(filePath);

                    // Product images are cached on external storage after the first download
                    if (imageFile.exists())
                    {
                        Bitmap cachedBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                        this.cartActivity.cartItems.add(new CartItem(cachedBitmap, items.getString("NamaProduct"), this.formatter.format(sellPrice).replaceAll(",", "."), items.getString("QtyBooking"), this.formatter.format(totalPrice).replaceAll(",", "."), items.getString("IdProduct")));
                    }
                    else
                    {
                        String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                        PreparedStatement imageStatement = dbConnection.prepareStatement(imageQuery);
                        imageStatement.setString(1, productId);
                        ResultSet imageResult = imageStatement.executeQuery();

                        // Only a product with a tbProduct row is added to cartItems on this path.
                        if (imageResult.next())
                        {
                            String gambarList = imageResult.getString("GambarList");
                            // Reset first so an earlier row's image cannot carry over when
                            // GambarList is null.
                            this.cartActivity.bitmap = null;
                            if (gambarList != null)
                            {
                                // GambarList holds the image as Base64 text, and decodeByteArray
                                // yields null for bytes it cannot read.
                                this.cartActivity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                                this.cartActivity.bitmap = BitmapFactory.decodeByteArray(this.cartActivity.imageBytes, 0, this.cartActivity.imageBytes.length);
                            }
                            // An image that is missing or will not decode is not cached.
                            if (this.cartActivity.bitmap != null)
                            {
                                try
                                {
                                    FileOutputStream stream = new FileOutputStream(imageFile);
                                    // Saved as JPEG at quality 100, and read back by decodeFile on
                                    // later loads.
                                    this.cartActivity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                    stream.flush();
                                    stream.close();
                                }
                                catch (IOException e)
                                {
                                    // An image that cannot be cached is still listed.
                                    e.printStackTrace();
                                }
                            }
                            // The bitmap may be null here, and the item is still listed.
                            this.cartActivity.cartItems.add(new CartItem(this.cartActivity.bitmap, items.getString("NamaProduct"), this.formatter.format(sellPrice).replaceAll(",", "."), items.getString("QtyBooking"), this.formatter.format(totalPrice).replaceAll(",", "."), items.getString("IdProduct")));
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any query or decode failure ends the loop, and items added before it stay in
            // cartItems and are shown.
            e.printStackTrace();
        }
        finally
        {
            // Closing the connection also closes its statements and result sets.
            if (dbConnection != null)
            {
                try
                {
                    dbConnection.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        // The result is never read by showCart.
        return null;
    }

    protected void showCart(String result)
    {
        super.onPostExecute(result);
        this.cartActivity.progressBar.setVisibility(View.GONE);
        String total = this.formatter.format(this.cartActivity.total).replaceAll(",", ".");
        this.cartActivity.totalText.setText(total);
        // The adapter gets this task so later dialogs can reach the activity, its helper and email
        // through it.
        CartItemAdapter adapter = new CartItemAdapter(this, this.cartActivity, R.layout.posisiproduk, this.cartActivity.cartItems);
        this.cartActivity.cartList.setAdapter(adapter);
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        return this.loadCartItems((String[])params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        this.showCart((String)result);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        // Shown before the background work starts and hidden again in showCart.
        this.cartActivity.progressBar.setVisibility(View.VISIBLE);
    }
}
