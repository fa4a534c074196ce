/*
 * Runs as an AsyncTask: onPreExecute shows the progress bar, doInBackground runs loadProducts off
 * the UI thread to query the database through activity.connector and fill the loaded list, and
 * onPostExecute hands off to showProducts, which hides the bar, copies loaded into
 * activity.products and binds the list view. loaded is written only by the worker and read only
 * after it ends, an order AsyncTask guarantees. The worker also writes activity.image and
 * activity.imageBytes.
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
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Loads enabled 'MICROSD' products of brand 'ACER' on a background thread, then fills
 * activity.products. Each product image is cached on disk as IdProduct plus ".jpg".
 */
public class ProductLoadTask extends AsyncTask {
    final KategoriMicrosd activity;
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Groups thousands with commas, which the replaceAll calls below turn into dots: 125000.0
     * becomes "125,000" and then "125.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public ProductLoadTask(final KategoriMicrosd activity) {
        super();
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // getStringExtra yields null when the starting intent has no "Email" extra;
        // ProductItemClickListener2 later forwards this value.
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(final String... params) {
        // Local cache directory for product images
        File patahnya = Environment.getExternalStorageDirectory();
        File directory = new File(patahnya.toString() + "/Android/Data", "com.waw.app");
        if (!directory.exists()) {
            // If the directory cannot be made, writing a cache file below throws an IOException
            // that the inner catch absorbs, and the product is still listed.
            directory.mkdirs();
        }

        // The connection is closed in the finally block below.
        final Connection connection = activity.connector.getConnection();

        // A null connection makes createStatement throw, which the outer catch absorbs, leaving
        // the list empty.
        try {
            final Statement statement = connection.createStatement();
            final ResultSet result = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct " +
                    "where KategoriProduct='MICROSD' and MerekProduct='ACER' and Enable='True'");
            while (result.next()) {
                // HargaOutlet feeds the first price string and HargaUser the second, matching
                // ProductItem's constructor order.
                final double price = result.getDouble("HargaOutlet");
                final double userPrice = result.getDouble("HargaUser");
                final String id = result.getString("IdProduct");

                String photoname = result.getString("IdProduct") + ".jpg";
                // For IdProduct "P01" this is the directory path plus "/P01.jpg".
                String photofilepath = directory.getPath() + File.separator + photoname;

                File file = new File(photofilepath);

                if (file.exists()) {
                    // decodeFile returns null for an unreadable file, and the row is then added
                    // with no image.
                    final Bitmap image = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(image, result.getString("NamaProduct"), numberFormat.format(price).replaceAll(",", "."), numberFormat.format(userPrice).replaceAll(",", "."), result.getString("NamaWarna"), result.getString("IdProduct")));
                } else {
                    // Image not cached yet: fetch it from the database and store it
                    final PreparedStatement statement1 = connection.prepareStatement("select IdProduct,GambarList from tbProduct " + "where IdProduct=?");
                    statement1.setString(1, id);
                    final ResultSet result1 = statement1.executeQuery();
                    // Unlike the cached path, a product with no tbProduct row is skipped and not
                    // listed.
                    if (result1.next()) {
                        String gambarList = result1.getString("GambarList");
                        // Reset for each fetch so a row whose GambarList is null does not reuse
                        // the previous product's bitmap.
                        activity.image = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException, which reaches the
                            // outer catch and ends the whole loop.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream outputStream = new FileOutputStream(file);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                outputStream.flush();
                                outputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.image, result.getString("NamaProduct"), numberFormat.format(price).replaceAll(",", "."), numberFormat.format(userPrice).replaceAll(",", "."), result.getString("NamaWarna"), result.getString("IdProduct")));
                    }
                }
            }
        } catch (final Exception ex) {
            // Any failure stops the loop, but items already in loaded are still shown because
            // onPostExecute runs anyway.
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

        // The result is always null, so showProducts receives null.
        return null;
    }

    protected void showProducts(final String data) {
        activity.progressBar.setVisibility(View.GONE);
        // The adapter, built over activity.products in the constructor, is cleared before the new
        // items are appended to that list.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The item listener gets this task so it can read activity and email.
        activity.productList.setOnItemClickListener(new ProductItemClickListener2(this));
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object data) {
        showProducts((String) data);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}
