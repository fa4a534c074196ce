/*
 * Loads every enabled VIVO product, of any category, from the database and shows it in the
 * ProdukVivo list. onPreExecute shows the progress bar, and doInBackground runs loadProducts.
 * loadProducts collects ProductItem rows in loaded and caches each product image as a JPEG file on
 * external storage. onPostExecute runs showProducts on the UI thread, which hides the bar, clears
 * the list, adds the rows and attaches an item click listener. Loading writes the activity's
 * bitmap and imageBytes fields.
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

public class VivoProductsTask extends AsyncTask {
    final ProdukVivo activity;
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping, e.g. 1500000.0 formats as "1,500,000", which the commas-to-dots
     * replacement turns into "1.500.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    public VivoProductsTask(ProdukVivo activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.produkList);
        intent = activity.getIntent();
        // Null when the activity's launching intent carries no "Email" extra; it is passed on to
        // the detail screen.
        email = intent.getStringExtra("Email");
    }
    /**
     * Runs on the background thread and returns only after all rows have been read or an exception
     * has stopped the loop.
     */
    protected String loadProducts(String... values) {
        File path = Environment.getExternalStorageDirectory();
        // If the cache folder cannot be created, the writes below throw an IOException that is
        // caught, and the rows are still added.
        File dir = new File(path.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A null connection makes createStatement throw; the catch logs it, loaded stays empty,
        // and an empty list is shown.
        Connection connection = activity.connector.getConnection();

        try {
            Statement statement = connection.createStatement();
            // Reads only VIVO rows whose Enable column is the text 'True'; with no ORDER BY, rows
            // keep whatever order the database returns.
            String provinsiQuery = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='VIVO' and Enable='True'";
            ResultSet resultSet = statement.executeQuery(provinsiQuery);
            while (resultSet.next()) {
                double HargaOutlet = resultSet.getDouble("HargaOutlet");
                double HargaUser = resultSet.getDouble("HargaUser");
                String IdProduct = resultSet.getString("IdProduct");
                // The cache file is named after the product ID, e.g. ID P01 gives <cache
                // dir>/P01.jpg.
                String imgstr = resultSet.getString("IdProduct") + ".jpg";
                String imgpath = dir.getPath() + File.separator + imgstr;
                File temp = new File(imgpath);
                // An existing file is trusted over the database and never refreshed; if it cannot
                // be decoded, the item is still added, with a null bitmap.
                if (temp.exists() == true) {
                    Bitmap bitmap = BitmapFactory.decodeFile(temp.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"), priceFormat.format(HargaOutlet).replaceAll(",", "."), priceFormat.format(HargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                } else {
                    // Image not cached yet: fetch it from the database and store it locally
                    String imgQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    // This query runs once per uncached product, on the same connection while the
                    // outer result set is still open.
                    PreparedStatement gambarStatement = connection.prepareStatement(imgQuery);
                    gambarStatement.setString(1, IdProduct);
                    ResultSet gambarResultSet = gambarStatement.executeQuery();
                    // A product with no tbProduct row is skipped and does not appear in the list.
                    if (gambarResultSet.next()) {
                        String gambarList = gambarResultSet.getString("GambarList");
                        // Cleared first so a null or undecodable GambarList does not reuse the
                        // previous product's image.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Bad Base64 text throws IllegalArgumentException, which the outer
                            // catch turns into the end of the whole load.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(temp);
                                // The image is re-encoded at quality 100, so the file is JPEG
                                // whatever format the stored image had.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // The bitmap may be null if GambarList was missing or would not decode.
                        loaded.add(new ProductItem(activity.bitmap, resultSet.getString("NamaProduct"), priceFormat.format(HargaOutlet).replaceAll(",", "."), priceFormat.format(HargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // A failure ends the loop early; items already in loaded are still shown.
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
        // Always null; showProducts ignores its argument.
        return null;
    }

    /**
     * Runs on the UI thread through onPostExecute.
     */
    protected void showProducts(String value) {
        activity.progressBar.setVisibility(View.GONE);
        // Emptied first so rows from an earlier filter are not shown together with these.
        adapter.clear();
        // The loaded rows go into the list the adapter was built over; they touch it only now, on
        // the UI thread.
        activity.produkList.addAll(loaded);
        activity.listView.setAdapter(adapter);
        // This listener reads this task's email when a row is tapped.
        activity.listView.setOnItemClickListener(new VivoProductItemClickListener(this));
    }

    protected void updateProgress(String... values) {
        // Delegates to AsyncTask's default, which does nothing; this class publishes no progress.
        super.onProgressUpdate(values);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The filter listener's String array becomes the params array itself, so the cast
        // succeeds; loadProducts does not read it.
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String) o);
    }

    @Override
    protected void onPreExecute() {
        // Shown on the UI thread before the background load; showProducts hides it.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((String[]) values);
    }

}
