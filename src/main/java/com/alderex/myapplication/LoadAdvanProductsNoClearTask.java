/*
 * Loads every enabled ADVAN product, in any category, on a background thread and adds the results
 * to the activity's list without emptying it first. onPreExecute shows the loading bar,
 * doInBackground fills loaded by querying ViewProduct and fetching each product's picture from the
 * external-storage cache or from tbProduct, and onPostExecute appends loaded to activity.products,
 * binds the adapter and installs ProdukListItemClickListener. While images load, the activity's
 * image and imageBytes fields are overwritten for each product. Each run needs its own instance.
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

public class LoadAdvanProductsNoClearTask extends AsyncTask {
    // Will hold a reference to the Activity:
    final ProdukAdvan activity;
    ProdukAdapter adapter;
    /**
     * Built up off the UI thread and read only by showProducts once doInBackground has returned.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent;
    /**
     * Taken from the activity's launch Intent at construction; null when that Intent has no Email
     * extra.
     */
    final String email;
    /**
     * ENGLISH grouping uses commas, which are then turned into dots: 2350000.0 gives "2,350,000"
     * and then "2.350.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    // Takes a reference to the activity:
    public LoadAdvanProductsNoClearTask(ProdukAdvan productsActivity) {
        this.activity = productsActivity;
        // The adapter wraps activity.products, so rows appended to that list in showProducts are
        // the ones the ListView shows.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... strings) {
        // Product images are cached on external storage
        File sdCardRoot = Environment.getExternalStorageDirectory();
        // Images are cached as <IdProduct>.jpg in <external storage>/Android/Data/com.waw.app, the
        // same folder the other ADVAN loaders use.
        File externalPublicDir = new File(sdCardRoot.toString() + "/Android/Data", "com.waw.app");
        if (!externalPublicDir.exists()) {
            externalPublicDir.mkdirs();
        }

        // A null connection makes createStatement throw, and the catch below leaves loaded empty.
        Connection connection = activity.dataHelper.getConnection();
        try {
            Statement statement = connection.createStatement();
            // No KategoriProduct filter, so every enabled ADVAN product is returned.
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='ADVAN' and Enable='True'";
            ResultSet resultSet = statement.executeQuery(query);
            // A failure on any row stops the loop, and the rows gathered before it are still
            // shown.
            while(resultSet.next()) {

                double HargaJual = resultSet.getDouble("HargaOutlet");
                double HargaToko = resultSet.getDouble("HargaUser");
                final String idProdukPosisi = resultSet.getString("IdProduct");

                String fileName = resultSet.getString("IdProduct") + ".jpg";
                String pathimg = externalPublicDir.getPath() + File.separator + fileName;
                File imageFile = new File(pathimg);
                // An existing cache file is decoded directly, without a second query; an
                // undecodable file gives a null bitmap but the row is still added.
                if(imageFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"), numberFormat.format(HargaJual).replaceAll(",","."), numberFormat.format(HargaToko).replaceAll(",","."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                } else  {
                    // Not cached yet: load the image from the database and save it
                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = connection.prepareStatement(imageQuery);
                    imageStatement.setString(1, idProdukPosisi);
                    ResultSet imageResult = imageStatement.executeQuery();
                    // Products with no tbProduct row are skipped and never reach the list.
                    if(imageResult.next()) {
                        String gambarList = imageResult.getString("GambarList");
                        // Cleared for each product so a null GambarList does not inherit the
                        // previous product's bitmap.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            // decodeByteArray returns null when the bytes are not an image;
                            // malformed Base64 instead throws and ends the loop via the outer
                            // catch.
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream writeGambarPosisis = new FileOutputStream(imageFile);
                                // Saving the image means later loads take the cached branch for
                                // this id.
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, writeGambarPosisis);
                                writeGambarPosisis.flush();
                                writeGambarPosisis.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Added whether or not an image was found, so activity.image may be null.
                        loaded.add(new ProductItem(activity.image, resultSet.getString("NamaProduct"), numberFormat.format(HargaJual).replaceAll(",","."), numberFormat.format(HargaToko).replaceAll(",","."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }}
        catch(Exception  e) {
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if(connection != null) {
                try {
                    connection.close();
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // loaded carries the results; the return value is always null.
        return null;
    }

    // This is in the UI thread, so we can mess with the UI
    protected void showProducts(String string) {
        // Hide the progress bar
        activity.loadingBar.setVisibility(View.GONE);

        // Nothing clears the list first, so rows are appended to whatever activity.products
        // already holds; two loads of 5 rows each leave 10 rows.
        activity.products.addAll(loaded);
        // Assign the adapter to the ListView
        activity.productList.setAdapter(adapter);
        // A fresh listener built on this task is installed on each showProducts call.
        activity.productList.setOnItemClickListener(new ProdukListItemClickListener(this));

    }

    protected void updateProgress(String... strings) {
        super.onProgressUpdate(strings);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // Works because execute is given a String[]; the strings themselves are ignored by
        // loadProducts.
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String) o);
    }

    @Override
    protected void onPreExecute() {
        // Shown on the UI thread before the background work starts and hidden again in
        // showProducts.
        activity.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((String[]) values);
    }
}
