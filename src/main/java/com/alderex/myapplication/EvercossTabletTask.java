/*
 * Fetches the enabled EVERCOSS tablets for the ProdukEvercoss product list. Loading runs in
 * doInBackground through loadProducts, which gathers rows into the private loaded list. The UI is
 * touched only in onPreExecute and onPostExecute, which shows the progress bar and then fills
 * activity.products and attaches the adapter. Each image is taken from a JPEG file cache when
 * present; otherwise it is decoded from Base64 in tbProduct and written to that cache. The
 * activity's bitmap and imageBytes fields are used as scratch space while an image is decoded.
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
 * Loads the enabled EVERCOSS tablets from ViewProduct off the UI thread for the activity's product
 * list, and keeps each product image on external storage as <IdProduct>.jpg.
 */
public class EvercossTabletTask extends AsyncTask<String, String, String> {
    final ProdukEvercoss activity;
    /**
     * User email taken from the activity's starting intent and handed to the detail screen on a
     * tap.
     */
    final String email;
    final Intent intent;
    /**
     * Formats prices with English grouping; the commas are then replaced with dots.
     */
    final NumberFormat priceFormat;
    ProdukAdapter adapter;
    /**
     * Filled on the background thread and copied into activity.products only in showProducts, so
     * the shown list changes once loading has finished.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public EvercossTabletTask(ProdukEvercoss produkEvercoss) {
        activity = produkEvercoss;
        // The adapter is built over activity.products, so rows added to that list appear once
        // showProducts attaches the adapter.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Null when the starting intent carries no "Email" extra; it is passed on unchanged.
        email = intent.getStringExtra("Email");
        // Example: 1500000.0 is formatted as "1,500,000", and the replaceAll calls turn that into
        // "1.500.000".
        priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * Runs on the worker thread. It fills loaded and always returns null, so the result passed on
     * to showProducts carries nothing.
     */
    protected String loadProducts(String... strings) {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        // Cache folder: <external storage>/Android/Data/com.waw.app, created on first use.
        File file = new File(externalStorageDirectory.toString() + "/Android/Data", "com.waw.app");
        if (!file.exists()) {
            file.mkdirs();
        }
        // If connect returns null, the createStatement call below throws, the catch block logs the
        // error, and nothing is loaded.
        Connection connection = activity.connector.connect();
        try {
            ResultSet resultSet = connection.createStatement()
                    .executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='EVERCOSS' and KategoriProduct='TABLET' and Enable='True'");
            // Each row becomes at most one ProductItem. A row is skipped only when tbProduct has
            // no matching IdProduct.
            while (resultSet.next()) {
                double hargaOutlet = resultSet.getDouble("HargaOutlet");
                double hargaUser = resultSet.getDouble("HargaUser");
                String idProduct = resultSet.getString("IdProduct");
                // The cache key is the product id, so id "P01" maps to P01.jpg in the cache
                // folder.
                String fileName = resultSet.getString("IdProduct") + ".jpg";
                String path = file.getPath() + File.separator + fileName;
                File imageFile = new File(path);
                // Cache hit: the image is decoded from disk and no second query is made.
                if (imageFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."),
                            priceFormat.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    continue;
                }
                // Image not cached on disk yet: load it from the database and store it
                PreparedStatement statement = connection.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                statement.setString(1, idProduct);
                ResultSet imageResult = statement.executeQuery();
                // With no tbProduct row the product is left out of the list entirely.
                if (imageResult.next()) {
                    // GambarList holds Base64 text.
                    String gambarList = imageResult.getString("GambarList");
                    // The reset stops a previous product's image from being reused when GambarList
                    // is null.
                    activity.bitmap = null;
                    if (gambarList != null) {
                        activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                        activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                    }
                    // An image that is missing or will not decode is not cached.
                    if (activity.bitmap != null) {
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                            activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        } catch (IOException e) {
                            // An image that cannot be cached is still listed.
                            e.printStackTrace();
                        }
                    }
                    // The item is added even when activity.bitmap is null, so a product with no
                    // image still appears.
                    loaded.add(new ProductItem(activity.bitmap, resultSet.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."),
                            priceFormat.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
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

    /**
     * Runs on the UI thread through onPostExecute. It clears the adapter before the loaded rows
     * are added to activity.products, and only then attaches the adapter and the click listener.
     */
    protected void showProducts(String s) {
        // The bar is hidden once loading ends.
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener keeps this task so it can reach the activity and the email.
        activity.productList.setOnItemClickListener(new EvercossTabletItemClickListener(this));
    }

    /**
     * Forwards straight to AsyncTask's own onProgressUpdate.
     */
    protected void reportProgress(String... progress) {
        super.onProgressUpdate(progress);
    }

    @Override
    protected String doInBackground(String... strings) {
        // Runs off the UI thread, so loadProducts must not touch views.
        return loadProducts(strings);
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the UI thread after doInBackground returns.
        showProducts(result);
    }

    @Override
    protected void onPreExecute() {
        // Set on the UI thread before loading starts.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        // Receives any values passed to publishProgress.
        reportProgress(values);
    }
}
