/*
 * Loads the enabled VIVO products in the ANTIGORES category from the database and shows them in
 * the ProdukVivo list. onPreExecute shows the progress bar, and doInBackground runs loadProducts.
 * loadProducts builds ProductItem rows in the private loaded list and caches each product image as
 * a JPEG file on external storage. onPostExecute then runs showProducts on the UI thread to hide
 * the bar, move the rows into the activity's product list and attach a click listener. While
 * loading, the activity's bitmap and imageBytes fields are written.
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

public class AntigoresProductsTask2 extends AsyncTask {
     final ProdukVivo activity;
    ProdukAdapter adapter;
    final Intent intent;
    final String email;
    /**
     * Formats with English grouping, e.g. 1500000.0 becomes "1,500,000"; the commas are then
     * replaced to give "1.500.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    /**
     * Filled only on the background thread and handed to the activity's list once loading has
     * finished.
     */
    private final List<ProductItem> loaded = new ArrayList<>();
     public AntigoresProductsTask2(ProdukVivo activity) {
          this.activity = activity;
          adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.produkList);
          intent = activity.getIntent();
          // Null if the activity was started without an "Email" extra; the item click listener
          // forwards it to the detail screen.
          email = intent.getStringExtra("Email");
     }
    protected String loadProducts(String... values) {
        File path = Environment.getExternalStorageDirectory();
        // Image cache folder on external storage; if it cannot be created, the later JPEG writes
        // throw an IOException that is caught, so the row is still listed.
        File dir = new File(path.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // If this is null, createStatement throws, the catch below logs it, and loaded stays
        // empty, so an empty list is shown.
        Connection connection = activity.connector.getConnection();

        try {
            Statement statement = connection.createStatement();
            // Only rows with brand VIVO, category ANTIGORES and Enable equal to the text 'True'
            // are read; without ORDER BY, row order is whatever the database returns.
            String provinsiQuery = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='VIVO' and KategoriProduct='ANTIGORES' and Enable='True'";
            ResultSet resultSet = statement.executeQuery(provinsiQuery);
            while (resultSet.next()) {
                double HargaOutlet = resultSet.getDouble("HargaOutlet");
                double HargaUser = resultSet.getDouble("HargaUser");
                String IdProduct = resultSet.getString("IdProduct");

                // One cache file per product, named after its ID; e.g. ID P01 maps to <cache
                // dir>/P01.jpg.
                String imgstr = resultSet.getString("IdProduct") + ".jpg";
                String imgpath = dir.getPath() + File.separator + imgstr;
                File temp = new File(imgpath);
                // A cached file is used as is and is not refreshed from the database; if it cannot
                // be decoded, decodeFile returns null and the row is listed without an image.
                if (temp.exists() == true) {
                    Bitmap bitmap = BitmapFactory.decodeFile(temp.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"), priceFormat.format(HargaOutlet).replaceAll(",", "."), priceFormat.format(HargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"),  resultSet.getString("IdProduct")));
                } else {
                    // Image not cached yet: fetch it from the database and store it locally
                    String imgQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    // One extra query for each product that has no cached file, run on the same
                    // connection while the outer result set is still being read.
                    PreparedStatement gambarStatement = connection.prepareStatement(imgQuery);
                    gambarStatement.setString(1, IdProduct);
                    ResultSet gambarResultSet = gambarStatement.executeQuery();
                    // If tbProduct has no row for this ID, the product is left out of the list
                    // entirely.
                    if (gambarResultSet.next()) {
                        String gambarList = gambarResultSet.getString("GambarList");
                        // Reset for every row so a previous product's image is not reused when
                        // GambarList is null or fails to decode.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // A malformed Base64 string makes decode throw
                            // IllegalArgumentException, which ends the whole loop through the
                            // outer catch.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(temp);
                                // The decoded image is re-encoded at quality 100, so the cached
                                // file is JPEG whatever format GambarList held.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // The bitmap may be null here; the prices get the same grouping-then-dot
                        // conversion as in the cached branch.
                        loaded.add(new ProductItem(activity.bitmap, resultSet.getString("NamaProduct"), priceFormat.format(HargaOutlet).replaceAll(",", "."), priceFormat.format(HargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure stops reading further rows; items already in loaded are kept and still
            // shown.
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
        // The result is always null; showProducts receives it but does not read it.
        return null;
    }

    protected void showProducts(String value) {
        activity.progressBar.setVisibility(View.GONE);
        // Runs on the UI thread before rows are added, so this filter's results start from the
        // adapter's emptied state.
        adapter.clear();
        // Rows reach the shared produkList only here, on the UI thread, after the whole load has
        // finished.
        activity.produkList.addAll(loaded);
        activity.listView.setAdapter(adapter);
        // A fresh listener is bound to this task, so taps forward this task's email.
        activity.listView.setOnItemClickListener(new AntigoresProductItemClickListener(this));
    }

    protected void updateProgress(String... values) {
        // AsyncTask's default progress handler does nothing, and this class publishes no progress.
        super.onProgressUpdate(values);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The filter listener passes a String array that becomes the params array itself, so this
        // cast holds; its contents are not read.
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String) o);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground; showProducts hides the bar again.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((String[]) values);
    }

}
