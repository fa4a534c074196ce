/*
 * Queries ViewProduct for enabled SAMSUNG rows in the CCTV category over the activity's JDBC
 * connection and builds a ProductItem for each. Each item gets its image from a JPEG file cache on
 * external storage or, when the file is absent, from the Base64 GambarList column of tbProduct,
 * and gets both prices as formatted text. onPreExecute shows the progress bar, doInBackground runs
 * loadProducts on a worker thread into the loaded buffer, and onPostExecute passes control to
 * showProducts. showProducts clears the adapter, fills activity.productList, binds the list view
 * and installs CctvItemClickListener2, which reads activity and email back from this task.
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
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Loads enabled SAMSUNG CCTV products for activity.productList on a worker thread, then shows
 * them.
 */
public class ProductLoadCctvTask extends AsyncTask
{
    final ProdukSamsung activity;
    /**
     * Wraps activity.productList with the posisiproduk row layout, and is attached to the list
     * view only in showProducts.
     */
    ProdukAdapter adapter;
    /**
     * Written only by loadProducts on the worker thread and read by showProducts afterwards. Rows
     * added before an exception stay here and are still shown.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping uses commas, which loadProducts turns into dots. For example 1500000.0
     * formats as "1,500,000" and shows as "1.500.000", and 1500.5 shows as "1.500.5".
     */
    final NumberFormat priceFormat;
    
    public ProductLoadCctvTask(final ProdukSamsung activity) {
        super();
        this.activity = activity;
        this.adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.productList);
        this.intent = this.activity.getIntent();
        this.email = this.intent.getStringExtra("Email");
        this.priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }
    
    protected String loadProducts(final String... array) {
        // Images are cached as IdProduct plus ".jpg" here. If the folder cannot be created, each
        // later cache write throws IOException, which is logged, and the product is still listed.
        final File dataDir = new File(Environment.getExternalStorageDirectory().toString() + "/Android/Data");
        final File imageDir = new File(dataDir, "com.waw.app");
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
        // If this returns null, createStatement throws NullPointerException, the catch below logs
        // it and nothing is loaded.
        final Connection connection = this.activity.connectionHelper.getConnection();
        try {
            final ResultSet resultSet = connection.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SAMSUNG' and KategoriProduct='CCTV' and Enable='True'");
            while (resultSet.next()) {
                // getDouble gives 0.0 for a SQL NULL, so a missing price shows as "0".
                final double hargaOutlet = resultSet.getDouble("HargaOutlet");
                final double hargaUser = resultSet.getDouble("HargaUser");
                final String productId = resultSet.getString("IdProduct");
                final String imageName = resultSet.getString("IdProduct") + ".jpg";
                final String imagePath = imageDir.getPath() + File.separator + imageName;
                final File imageFile = new File(imagePath);
                // Use the cached image if present, otherwise fetch it from the database and cache it
                if (imageFile.exists()) {
                    // Once a file exists, the database image for that product is never read again.
                    // decodeFile returns null for an unreadable file, which leaves the item
                    // without an image.
                    final Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"), this.priceFormat.format(hargaOutlet).replaceAll(",", "."), this.priceFormat.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                }
                else {
                    final String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    final PreparedStatement imageStatement = connection.prepareStatement(imageQuery);
                    imageStatement.setString(1, productId);
                    final ResultSet imageResult = imageStatement.executeQuery();
                    // A product with no tbProduct row is skipped and not listed at all.
                    if (!imageResult.next()) {
                        continue;
                    }
                    // Undecodable bytes leave productBitmap null, so the
                    // product is listed without an image.
                    String gambarList = imageResult.getString("GambarList");
                    // productBitmap and imageBytes are activity fields reused for every product.
                    // Resetting productBitmap here stops a null GambarList from inheriting the
                    // previous product's image.
                    this.activity.productBitmap = null;
                    if (gambarList != null) {
                        // Base64.decode throws IllegalArgumentException on malformed text. That
                        // exception reaches the outer catch and ends the whole loop, not just this
                        // product.
                        this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                        this.activity.productBitmap = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
                    }
                    // An image that is missing or will not decode is not cached.
                    if (this.activity.productBitmap != null) {
                        try {
                            final FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                            // The decoded bitmap is re-encoded at JPEG quality 100 rather than the
                            // stored bytes being written, so the cached file can differ from the
                            // database image.
                            this.activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        } catch (IOException e) {
                            // An image that cannot be cached is still listed.
                            e.printStackTrace();
                        }
                    }
                    loaded.add(new ProductItem(this.activity.productBitmap, resultSet.getString("NamaProduct"), this.priceFormat.format(hargaOutlet).replaceAll(",", "."), this.priceFormat.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                }
            }
        }
        catch (Exception ex) {
            // A failure is only logged, and onPostExecute still runs with whatever loaded holds.
            ex.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (connection != null) {
                try {
                    connection.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
    
    protected void showProducts(final String s) {
        this.activity.progressBar.setVisibility(View.GONE);
        // The adapter is cleared before the new rows are appended to productList, the list it was
        // built over.
        this.adapter.clear();
        this.activity.productList.addAll(loaded);
        this.activity.productListView.setAdapter(this.adapter);
        // The listener keeps this task so that it can read activity and email on each tap.
        this.activity.productListView.setOnItemClickListener(new CctvItemClickListener2(this));
    }
    
    protected void updateProgress(final String... array) {
        // Hands the values on to AsyncTask's own onProgressUpdate.
        super.onProgressUpdate((Object[])array);
    }
    
     @Override
    protected Object doInBackground(final Object[] array) {
        // Runs on a worker thread, so it must not touch views.
        return this.loadProducts((String[])array);
    }
    
     @Override
    protected void onPostExecute(final Object o) {
        // Runs on the main thread after doInBackground returns, including when loadProducts caught
        // an exception.
        this.showProducts((String)o);
    }
    
     @Override
    protected void onPreExecute() {
        // Runs on the main thread before doInBackground, and showProducts hides the bar again.
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }
    
     @Override
    protected void onProgressUpdate(final Object[] array) {
        this.updateProgress((String[])array);
    }
}
