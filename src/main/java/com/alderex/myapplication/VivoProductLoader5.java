/*
 * Loads the enabled VIVO products of the TINTA category on a background thread and shows them in
 * the activity's ink list. onPreExecute shows the progress bar. doInBackground queries
 * ViewProduct, takes each image from a JPEG cache folder on external storage or, when it is not
 * cached yet, from tbProduct as Base64 text that it then caches, and collects items in loaded.
 * onPostExecute calls showProducts, which hides the bar, swaps activity.products for the loaded
 * items and attaches the adapter and a VivoItemClickListener11. activity.bitmap and
 * activity.imageBytes serve as shared scratch fields.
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

public class VivoProductLoader5 extends AsyncTask<String, Object, String> {

    final KategoriTinta activity;
    ProdukAdapter adapter;
    /**
     * Filled only on the background thread and moved into activity.products only in showProducts,
     * so the list on screen is not changed mid-query.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping gives commas, which each price then swaps for dots, so 1500000.0 gives
     * "1,500,000" and then "1.500.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);


    /**
     * The adapter wraps activity.products itself rather than loaded. The activity's products list
     * must exist before this constructor runs.
     */
    public VivoProductLoader5(KategoriTinta inkJets) {
        this.activity = inkJets;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }


    @Override
    protected String doInBackground(String... params) {
        // The cache folder is Android/Data/com.waw.app under the external storage root. If it
        // cannot be created, writing a cache file throws an IOException, which is caught, and the
        // product is still listed.
        File extStorageDirectory = Environment.getExternalStorageDirectory();
        File folder = new File(extStorageDirectory.toString() + "/Android/Data", "com.waw.app");
        if (!folder.exists())
            folder.mkdirs();


        // One connection serves the main query and every image lookup, and the finally block
        // closes it. If it is null, createStatement throws and nothing is loaded.
        Connection c = activity.connector.getConnection();
        try {
            String IDPro;
            // Only rows with category TINTA, brand VIVO and Enable equal to the text 'True' are
            // read. KategoriProduct, MerekProduct and Enable are selected but never read.
            String sqlQuery = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='TINTA' and MerekProduct='VIVO' and Enable='True'";
            ResultSet rs = c.createStatement().executeQuery(sqlQuery);
            while (rs.next()) {

                // getDouble returns 0 for a SQL NULL, so a missing price shows as "0". HargaOutlet
                // is passed to ProductItem before HargaUser.
                double Price = rs.getDouble("HargaOutlet");
                double HargaUser = rs.getDouble("HargaUser");

                IDPro = rs.getString("IdProduct");

                String fileName = rs.getString("IdProduct");
                // The cache file is the product id plus .jpg, so id V12 is stored as V12.jpg in
                // the cache folder.
                String fileImage = fileName + ".jpg";

                String extStorageDirec = folder.getPath() + File.separator + fileImage;

                File myImage = new File(extStorageDirec);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (myImage.exists()) {
                    // decodeFile returns null for an unreadable file, so a damaged cache file
                    // gives an item with a null bitmap and is not fetched again.
                    Bitmap bitmap = BitmapFactory.decodeFile(myImage.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), numberFormat.format(Price).replaceAll(",", "."), numberFormat.format(HargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                } else {
                    // A product with no tbProduct row is skipped altogether rather than listed
                    // without an image.
                    String sql = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement = c.prepareStatement(sql);
                    statement.setString(1, IDPro);
                    ResultSet resultSet = statement.executeQuery();

                    if (resultSet.next()) {
                        String gambarList = resultSet.getString("GambarList");
                        // Reset before each product so that a null GambarList does not reuse the
                        // previous product's image.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Invalid Base64 throws IllegalArgumentException. The outer catch then
                            // ends the whole loop, and only the items gathered before it are
                            // shown.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);

                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fileOutputStream = new
                                        FileOutputStream(myImage);
                                // Once written, later loads take the cache branch for this id.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Listed even with a null bitmap, which happens when GambarList is null or
                        // cannot be decoded.
                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), numberFormat.format(Price).replaceAll(",", "."), numberFormat.format(HargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                    }
                }
            }
        } catch (Exception e) {
            // Any SQL or decoding error stops the loop here, and showProducts still shows what
            // loaded holds.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (c != null) {
                try {
                    c.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The result is always null; showProducts receives it but does not read it.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    protected void showProducts(String result) {
        // Runs on the UI thread after doInBackground, so it is the only place here that touches
        // the list views.
        activity.progressBar.setVisibility(View.GONE);
        // Rows appear once the adapter is attached here; each load sets a new click listener.
        // The adapter wraps activity.products, so this empties the list before a new load appends
        // to it.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.inkList.setAdapter(adapter);

        activity.inkList.setOnItemClickListener(new VivoItemClickListener11(this));
    }
}
