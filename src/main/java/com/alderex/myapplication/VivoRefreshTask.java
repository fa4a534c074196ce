/*
 * Loads every enabled VIVO product from the database, with the same query and image caching as
 * VivoProductsTask, and adds it to the ProdukVivo list. onPreExecute shows the progress bar, and
 * doInBackground runs loadProducts, which fills loaded and writes JPEG cache files. onPostExecute
 * runs showProducts on the UI thread. Unlike the filter tasks, showProducts does not clear the
 * list first, so the new rows are added after whatever the list already holds. Loading writes the
 * activity's bitmap and imageBytes fields.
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

public class VivoRefreshTask extends AsyncTask {
    final ProdukVivo activity;
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Formats 1500000.0 as "1,500,000"; each use then swaps the commas for dots, giving
     * "1.500.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    public VivoRefreshTask(ProdukVivo activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.produkList);
        intent = activity.getIntent();
        // Null if no "Email" extra was given; the item click listener forwards it.
        email = intent.getStringExtra("Email");
    }
    /**
     * Runs on the background thread; returns once every row is read or an exception has ended the
     * loop.
     */
    protected String loadProducts(String... values) {
        File path = Environment.getExternalStorageDirectory();
        // If this folder cannot be created, each JPEG write below throws a caught IOException and
        // the row is still listed.
        File dir = new File(path.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // If the connector gives null, createStatement throws, the catch logs it, and nothing is
        // loaded.
        Connection connection = activity.connector.getConnection();

        try {
            Statement statement = connection.createStatement();
            // Same filter as VivoProductsTask: VIVO rows with Enable equal to the text 'True', in
            // database order.
            String provinsiQuery = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='VIVO' and Enable='True'";
            ResultSet resultSet = statement.executeQuery(provinsiQuery);
            while (resultSet.next()) {
                double HargaOutlet = resultSet.getDouble("HargaOutlet");
                double HargaUser = resultSet.getDouble("HargaUser");
                String IdProduct = resultSet.getString("IdProduct");
                // One file per product ID, e.g. P01 is cached as <cache dir>/P01.jpg.
                String imgstr = resultSet.getString("IdProduct") + ".jpg";
                String imgpath = dir.getPath() + File.separator + imgstr;
                File temp = new File(imgpath);
                // A cached file is reused and not refreshed from the database; an undecodable file
                // yields a null bitmap but the row is still listed.
                if (temp.exists() == true) {
                    Bitmap bitmap = BitmapFactory.decodeFile(temp.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"), priceFormat.format(HargaOutlet).replaceAll(",", "."), priceFormat.format(HargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                } else {
                    // Image not cached yet: fetch it from the database and store it locally
                    String imgQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    // An extra round trip on the same connection for each product without a cached
                    // file.
                    PreparedStatement gambarStatement = connection.prepareStatement(imgQuery);
                    gambarStatement.setString(1, IdProduct);
                    ResultSet gambarResultSet = gambarStatement.executeQuery();
                    // Products with no tbProduct row are left out of the list.
                    if (gambarResultSet.next()) {
                        String gambarList = gambarResultSet.getString("GambarList");
                        // Reset for each row so a missing or broken GambarList cannot carry over
                        // the previous product's image.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException, which ends the
                            // entire load via the outer catch.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(temp);
                                // Re-encoded at JPEG quality 100, so the cached file is JPEG
                                // regardless of the stored image's format.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added even when the bitmap is null.
                        loaded.add(new ProductItem(activity.bitmap, resultSet.getString("NamaProduct"), priceFormat.format(HargaOutlet).replaceAll(",", "."), priceFormat.format(HargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // Stops reading further rows; items already collected are still shown.
            e.printStackTrace();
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
        // Always null; showProducts does not read its argument.
        return null;
    }

    /**
     * Runs on the UI thread via onPostExecute.
     */
    protected void showProducts(String value) {
        activity.progressBar.setVisibility(View.GONE);
        // With no clear beforehand, a list that already holds rows keeps them, and these are added
        // after them, so the same product can appear twice.
        activity.produkList.addAll(loaded);
        activity.listView.setAdapter(adapter);
        // A listener bound to this task, so taps carry this task's email.
        activity.listView.setOnItemClickListener(new VivoRefreshItemClickListener(this));
    }

    protected void updateProgress(String... values) {
        // Passes to AsyncTask's default, which does nothing; no progress is published here.
        super.onProgressUpdate(values);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // A String array passed to execute becomes the params array itself, so this cast succeeds;
        // loadProducts ignores its values.
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String) o);
    }

    @Override
    protected void onPreExecute() {
        // Shown on the UI thread before the load starts; showProducts hides it when the load ends.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((String[]) values);
    }

}
