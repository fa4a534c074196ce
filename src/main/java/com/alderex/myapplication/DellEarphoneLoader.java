/*
 * Loads the enabled DELL earphone products from the database on a background thread and shows them
 * in the activity's productList. onPreExecute shows the progress bar. doInBackground runs
 * loadProducts, which collects ViewProduct rows into the loaded list and fetches and caches any
 * image not yet on disk. onPostExecute runs showProducts, which clears the adapter, moves the rows
 * into activity.products, hides the bar and attaches DellEarphoneItemClickListener. Images are
 * cached as <IdProduct>.jpg on external storage, and decoding goes through the activity's shared
 * productBitmap and imageBytes fields.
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

public class DellEarphoneLoader extends AsyncTask<String, String, String> {
    final ProdukDell activity;

    ProdukAdapter adapter;
    /**
     * Filled on the worker thread and copied into activity.products only in showProducts, on the
     * UI thread, so this task leaves the adapter's list alone in the background.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent; //Mengambil data intent yaitu email
    final String email;   //deklarasi email
    /**
     * Grouping commas from the English format are replaced by dots in the loop: 150000.0 becomes
     * "150,000" and then "150.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    /**
     * The adapter wraps activity.products, so rows added to that list in showProducts are what the
     * list view shows.
     */
    public DellEarphoneLoader(ProdukDell activity) {
        super();
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // The click listener forwards this value as the Email extra; it is null when the launching
        // intent has no Email extra.
        email = intent.getStringExtra("Email");
    }

    /**
     * Called from doInBackground on the worker thread and always returns null; its output is the
     * loaded list.
     */
    protected String loadProducts(String... params) {
        // Cache folder is <external storage>/Android/Data/com.waw.app, shared with the other
        // loaders.
        String uriExternal = Environment.getExternalStorageDirectory().toString()+"/Android/Data";
        File dir = new File(uriExternal, "com.waw.app");

        // If the folder cannot be created, each cache write below throws an IOException that the
        // inner catch handles.
        if(!dir.exists())dir.mkdirs();


        // One connection serves the list query and all the image queries, and it is closed in
        // finally.
        Connection connection = activity.connector.connect();

        try {
            //set data ke listview
            Statement statement = connection.createStatement();
            // Only rows with brand DELL, category EARPHONE and an Enable value equal to the text
            // 'True' are listed.
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='DELL' and KategoriProduct='EARPHONE' and Enable='True'";
            ResultSet viewproduk = statement.executeQuery(query);

            while (viewproduk.next()) {
                // getDouble returns 0 for SQL NULL, so a missing price is shown as "0".
                double HargaOutlet = viewproduk.getDouble("HargaOutlet");
                double HargaUser = viewproduk.getDouble("HargaUser");

                //menampilkan image ke list view
                // Membuat object for filepath
                final String IdProduct = viewproduk.getString("IdProduct");
                // The product id names the cache file, so id P01 maps to <dir>/P01.jpg, which is
                // checked here and written in the else branch.
                String FileNameImage = viewproduk.getString("IdProduct") + ".jpg";

                String dirFile = dir.getPath() + File.separator + FileNameImage;
                File imageFile = new File(dirFile);

                if (imageFile.exists()) {
                    // decodeFile returns null for a file that is not a readable image; the product
                    // is then listed without a picture and is not fetched again.
                    Bitmap bitmapImage = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    // The argument order is image, NamaProduct, HargaOutlet, HargaUser, NamaWarna,
                    // IdProduct, and it matches the add in the fetch branch.
                    loaded.add(new ProductItem(bitmapImage, viewproduk.getString("NamaProduct"), priceFormat.format(HargaOutlet).replaceAll(",", "."), priceFormat.format(HargaUser).replaceAll(",", "."), viewproduk.getString("NamaWarna"), viewproduk.getString("IdProduct")));
                } else {
                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    // The id is bound as a parameter of a prepared query, not joined into the SQL
                    // text.
                    PreparedStatement statement1 = connection.prepareStatement(imageQuery);
                    statement1.setString(1, IdProduct);
                    ResultSet result = statement1.executeQuery();

                    // When tbProduct has no row for the id, nothing is added, so the product is
                    // left out of the list.
                    if (result.next()) {
                        String productImage = result.getString("GambarList");
                        // Reset so that a null GambarList cannot reuse the previous product's
                        // bitmap.
                        activity.productBitmap = null;
                        if (productImage != null) {
                            // Base64.decode throws IllegalArgumentException on malformed text,
                            // which reaches the outer catch and ends the load.
                            activity.imageBytes = Base64.decode(productImage, Base64.DEFAULT);
                            // decodeByteArray returns null for bytes that are not an image;
                            // nothing is cached and the product is listed without a picture.
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream stream = new FileOutputStream(imageFile);
                                // Saved as JPEG at quality 100, so later loads read this file and
                                // skip the image query.
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                stream.flush();
                                stream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.productBitmap, viewproduk.getString("NamaProduct"), priceFormat.format(HargaOutlet).replaceAll(",", "."), priceFormat.format(HargaUser).replaceAll(",", "."), viewproduk.getString("NamaWarna"), viewproduk.getString("IdProduct")));
                    }

                }
            }
        } catch (Exception e) {
            // Any failure, including createStatement on a null connection, ends the loop here; the
            // method still returns normally, so the rows gathered so far are shown.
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

        return null;
    }

    /**
     * Runs on the UI thread through onPostExecute, after loadProducts has finished.
     */
    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // Runs before addAll, so clearing the adapter cannot remove the rows this load adds.
        adapter.clear();
        activity.products.addAll(loaded);
        // The adapter is attached after its list holds the rows, so they appear at once.
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new DellEarphoneItemClickListener(this));
    }

    protected void updateProgress(String... values) {
        // Calls the base AsyncTask method, not the override, so that onProgressUpdate and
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
