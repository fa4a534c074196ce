/*
 * Loads enabled LG smartwatch products on a background thread and lists them with images. The
 * AsyncTask callbacks only forward: doInBackground calls loadProducts, onPostExecute calls
 * showProducts and onProgressUpdate calls reportProgress. loadProducts builds one ProductItem per
 * row into loaded, reading each image from a cached JPEG file or, when that file is missing, from
 * Base64 text in tbProduct, and it uses activity.bitmap and activity.imageBytes as scratch space.
 * showProducts then moves the rows into activity.products and installs
 * LgSmartwatchItemClickListener, which reads this task's activity and email. An AsyncTask runs
 * only once, so each load needs a new instance.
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
 * Loads the enabled LG SMARTWATCH rows from ViewProduct on a background thread and shows them in
 * the activity's product list. Each product image is cached as a JPEG file.
 */
public class LgSmartwatchLoadTask extends AsyncTask<String, String, String> {

    /**
     * Supplies productHelper, progressBar, productList and products, and holds the bitmap and
     * imageBytes scratch fields.
     */
    final ProdukLg activity;
    ProdukAdapter adapter;
    /**
     * Written only on the background thread in loadProducts; showProducts copies it into
     * activity.products.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    final NumberFormat priceFormat;

    public LgSmartwatchLoadTask(ProdukLg activity) {
        this.activity = activity;
        // The adapter wraps activity.products itself, so rows added to that list in showProducts
        // appear once the adapter is attached in showProducts.
        adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.products);

        intent = this.activity.getIntent();
        // Read once at construction. It is null if the launching intent has no "Email" extra, and
        // it is passed unchanged to the detail screen.
        email = intent.getStringExtra("Email");

        // Locale.ENGLISH groups thousands with commas, which are swapped for dots below. For
        // example, 1500000 becomes "1,500,000" and then "1.500.000".
        priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * Called only from doInBackground, so it runs off the UI thread and must not touch views.
     */
    protected String loadProducts(String... params) {
        // Product images are cached on external storage, one file per product id
        File rootStorage = Environment.getExternalStorageDirectory();
        File cacheDir = new File(rootStorage.toString() + "/Android/Data", "com.waw.app");

        if (!cacheDir.exists()) {
            // If mkdirs fails, opening each cache file below throws an IOException, and those
            // products are listed but not cached.
            cacheDir.mkdirs();
        }

        // If connect returns null, createStatement throws inside the try; the catch logs it and
        // nothing is listed.
        Connection connection = activity.productHelper.connect();

        try {
            Statement statement = connection.createStatement();
            // The query has no ORDER BY, so rows come in the order the database returns them.
            ResultSet resultSet = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='LG' and KategoriProduct='SMARTWATCH' and Enable='True'");

            while (resultSet.next()) {
                // hargaTangan is the outlet price and hargaUser the user price; ProductItem
                // receives them in that order.
                double hargaTangan = resultSet.getDouble("HargaOutlet");
                double hargaUser = resultSet.getDouble("HargaUser");
                // username holds the IdProduct and is bound as the parameter of the tbProduct
                // image query.
                String username = resultSet.getString("IdProduct");
                // The file name is the product id plus ".jpg", so each id maps to one cache file
                // that is reused on every later load.
                String fname = resultSet.getString("IdProduct") + ".jpg";

                String cachePath = cacheDir.getPath() + File.separator + fname;
                File cacheFile = new File(cachePath);

                // A cached file is decoded as it is and is never refreshed from the database.
                if (cacheFile.exists()) {
                    // decodeFile returns null for a file that is not a readable image, so such a
                    // product is listed without a picture.
                    Bitmap bitmapCache = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmapCache, resultSet.getString("NamaProduct"),
                            priceFormat.format(hargaTangan).replaceAll(",", "."),
                            priceFormat.format(hargaUser).replaceAll(",", "."),
                            resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                } else {
                    // Reached only when the cache file is missing. If tbProduct has no row for the
                    // id, the product is left out of the list.
                    String queryString = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement pictStatement = connection.prepareStatement(queryString);
                    pictStatement.setString(1, username);
                    ResultSet resultSet1 = pictStatement.executeQuery();
                    if (resultSet1.next()) {
                        // Flag 0 is Base64.DEFAULT. The decoded bytes and bitmap are stored on the
                        // activity and overwritten for each uncached product.
                        String gambarList = resultSet1.getString("GambarList");
                        // Reset first so that a row with a null GambarList does not reuse the
                        // previous product's bitmap.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException into the outer
                            // catch, ending the loop; bytes that are not an image make
                            // decodeByteArray return null.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(cacheFile);
                                // The decoded bitmap is re-encoded as JPEG at the top quality
                                // setting, rather than the stored bytes being written out.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // activity.bitmap may still be null here, which gives a row without a
                        // picture.
                        loaded.add(new ProductItem(activity.bitmap,
                                resultSet.getString("NamaProduct"),
                                priceFormat.format(hargaTangan).replaceAll(",", "."),
                                priceFormat.format(hargaUser).replaceAll(",", "."),
                                resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure ends the loop. Products added before it stay in the list and are still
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

        // The result is always null, and showProducts does not read it.
        return null;
    }

    /**
     * onPostExecute calls this only after doInBackground has returned, so loaded is complete when
     * it is read.
     */
    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // Runs on the UI thread from onPostExecute. The item click listener is replaced each time
        // a load finishes.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);

        activity.productList.setOnItemClickListener(
                new LgSmartwatchItemClickListener(this));
    }

    protected void reportProgress(String... progress) {
        // Calls the AsyncTask base method directly, because calling onProgressUpdate would loop
        // back through the override below.
        super.onProgressUpdate(progress);
    }

    @Override
    protected String doInBackground(String... params) {
        return loadProducts(params);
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

    /**
     * Runs on the UI thread for each publishProgress call and passes the values on to
     * reportProgress.
     */
    @Override
    protected void onProgressUpdate(String... progress) {
        reportProgress(progress);
    }

}
