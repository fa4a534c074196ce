/*
 * Loads the enabled ANTIGORES products from the database on a background thread and shows them in
 * the activity's antigores list. onPreExecute shows the progress bar. doInBackground runs
 * loadProducts, which reads ViewProduct rows into the loaded list and fetches and caches each
 * image it lacks. onPostExecute runs showProducts, which moves those rows into activity.products,
 * hides the bar and attaches ProdukItemClickListener2. Images are cached as <IdProduct>.jpg on
 * external storage, and the Base64 image column is queried only when that file is absent. Decoding
 * goes through the activity's productBitmap and imageBytes fields, which are overwritten on every
 * fetch.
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

public class AntigoresLoader2 extends AsyncTask<String, String, String> {
    final KategoriAntigores activity;

    ProdukAdapter adapter;
    /**
     * Filled on the worker thread and handed to activity.products only in showProducts, on the UI
     * thread, so this task never changes the adapter's list from the background.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent; //Mengambil data intent yaitu email
    final String email;   //deklarasi email
    /**
     * English grouping inserts a comma every three digits, and the loop swaps the commas for dots:
     * 150000.0 becomes "150,000" and then "150.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    /**
     * The adapter wraps activity.products, so rows added to that list in showProducts are what the
     * list view shows.
     */
    public AntigoresLoader2(KategoriAntigores activity) {
        super();
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        // getStringExtra returns null when the launching intent has no Email extra, so email may
        // be null.
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Called from doInBackground on the worker thread and always returns null; its real output is
     * the loaded list.
     */
    protected String loadProducts(String... params) {
        // Cache folder is <external storage>/Android/Data/com.waw.app; every product image is read
        // from or written to it.
        File dir = new File(Environment.getExternalStorageDirectory().toString()+"/Android/Data", "com.waw.app");

        // Created before the loop so the cache writes have a folder; if creation fails, each write
        // throws an IOException that the inner catch handles.
        if(!dir.exists())dir.mkdirs();

        // One connection serves the list query and every per-product image query, and it is closed
        // in finally.
        Connection connection = activity.connector.connect();

        try {
            //set data ke listview
            Statement statement = connection.createStatement();
            // Enable is compared with the text 'True'; only rows in category ANTIGORES that pass
            // that test are listed, whatever their brand.
            String antigoresQuery = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='ANTIGORES' and Enable='True'";
            ResultSet viewprodukAntigores = statement.executeQuery(antigoresQuery);

            while (viewprodukAntigores.next()) {
                // JDBC getDouble returns 0 for SQL NULL, so a missing price is shown as "0".
                double HargaOutlet = viewprodukAntigores.getDouble("HargaOutlet");
                double HargaUser = viewprodukAntigores.getDouble("HargaUser");

                //menampilkan image ke list view
                final String IdProduct = viewprodukAntigores.getString("IdProduct");
                // The product id names the cache file, so id P01 maps to <dir>/P01.jpg; the same
                // path is checked here and written in the else branch.
                String FileNameImage = viewprodukAntigores.getString("IdProduct") + ".jpg";

                String dirFile = dir.getPath() + File.separator + FileNameImage;
                File imageFile = new File(dirFile);

                if (imageFile.exists()) {
                    // decodeFile returns null for a file that is not a readable image; the product
                    // is then listed without a picture, and the file is not fetched again.
                    Bitmap bitmapAntigores = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    // The argument order is image, NamaProduct, HargaOutlet, HargaUser, NamaWarna,
                    // IdProduct, and it matches the add in the fetch branch.
                    loaded.add(new ProductItem(bitmapAntigores, viewprodukAntigores.getString("NamaProduct"), priceFormat.format(HargaOutlet).replaceAll(",", "."), priceFormat.format(HargaUser).replaceAll(",", "."), viewprodukAntigores.getString("NamaWarna"), viewprodukAntigores.getString("IdProduct")));
                } else {
                    // The id is bound as a parameter of a prepared query instead of being joined
                    // into the SQL text.
                    String antigoresQuery2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement1 = connection.prepareStatement(antigoresQuery2);
                    statement1.setString(1, IdProduct);
                    ResultSet result = statement1.executeQuery();

                    // When tbProduct has no row for this id, nothing is added, so the product is
                    // left out of the list.
                    if (result.next()) {
                        String productImage = result.getString("GambarList");
                        // Cleared first so that a null GambarList cannot reuse the previous
                        // product's bitmap.
                        activity.productBitmap = null;
                        if (productImage != null) {
                            // Base64.decode throws IllegalArgumentException on malformed text,
                            // which jumps to the outer catch and ends the whole load.
                            activity.imageBytes = Base64.decode(productImage, Base64.DEFAULT);
                            // decodeByteArray returns null for bytes that are not an image;
                            // caching is then skipped and the product is listed without a picture.
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream stream = new FileOutputStream(imageFile);
                                // Stored as JPEG at quality 100, so the next load finds the file
                                // and skips the image query for this product.
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                stream.flush();
                                stream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.productBitmap, viewprodukAntigores.getString("NamaProduct"), priceFormat.format(HargaOutlet).replaceAll(",", "."), priceFormat.format(HargaUser).replaceAll(",", "."), viewprodukAntigores.getString("NamaWarna"), viewprodukAntigores.getString("IdProduct")));
                    }

                }
            }
        } catch (Exception er) {
            // Any failure, including createStatement on a null connection, stops the loop here;
            // loadProducts still returns normally, so the rows gathered so far are shown.
            er.printStackTrace();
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
     * Runs on the UI thread through onPostExecute, only after loadProducts has finished.
     */
    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // The loaded rows are appended to whatever activity.products already holds.
        activity.products.addAll(loaded);
        // The adapter is set after the rows are in its list, so the list draws them as soon as it
        // is attached.
        activity.antigoresListView.setAdapter(adapter);
        activity.antigoresListView.setOnItemClickListener(new ProdukItemClickListener2(this));
    }

    protected void updateProgress(String... values) {
        // Calls the base AsyncTask method rather than the override, so that onProgressUpdate and
        // updateProgress do not call each other forever.
        super.onProgressUpdate(values);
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
        // Runs on the UI thread before doInBackground; showProducts hides the bar again.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        updateProgress(values);
    }
}
