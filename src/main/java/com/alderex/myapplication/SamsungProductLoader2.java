/*
 * The task's three callbacks run in a fixed order. onPreExecute shows the progress bar,
 * doInBackground runs loadProducts on a worker thread to fill the list loaded, and onPostExecute
 * passes control to showResults on the UI thread. Pictures are cached on external storage under
 * the product's IdProduct, so only a product without a cached file costs an extra tbProduct query.
 * The task shares state with KategoriLaptop: it reads connector, products, progressBar and
 * productList, and writes image and imageBytes while decoding on the worker thread.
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
 * Loads enabled SAMSUNG laptops from ViewProduct for the activity's product list on a worker
 * thread, then binds the list view on the UI thread.
 */
public class SamsungProductLoader2 extends AsyncTask<String, Float, String> {
    /**
     * The hosting screen, used from both the worker thread and the UI thread during one run.
     */
    final KategoriLaptop activity;

    ProdukAdapter adapter;
    /**
     * Filled by loadProducts on the worker thread and read by showResults after AsyncTask has
     * switched back to the UI thread, so activity.products is changed only on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * Locale.ENGLISH groups thousands with commas, which the callers replace with dots; for
     * example, 1500000.0 formats as 1,500,000 and is listed as 1.500.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    final Intent intent;
    /**
     * Null when the launching intent has no Email extra; it is forwarded unchanged on every item
     * click.
     */
    final String email;

    public SamsungProductLoader2(KategoriLaptop activity) {
        this.activity = activity;
        // The adapter is built over activity.products, the same list that showResults appends the
        // loaded rows to.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... params) {
        File destination = Environment.getExternalStorageDirectory();
        // The image cache folder; each product's picture is kept here as its IdProduct plus .jpg.
        File file = new File(destination.toString() + "/Android/Data", "com.waw.app");
        if (!file.exists())
            file.mkdirs();

        // If this is null, createStatement throws, the catch below logs the exception and loaded
        // stays empty, so the list shows no rows.
        Connection connection = activity.connector.getConnection();

        try {
            Statement statementProduk = connection.createStatement();
            // Only enabled LAPTOP rows of brand SAMSUNG are returned, and this literal is the only
            // place the brand is chosen.
            String sqlProduk = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='LAPTOP' and MerekProduct='SAMSUNG' and Enable='True'";
            ResultSet resultSetProduk = statementProduk.executeQuery(sqlProduk);

            while (resultSetProduk.next()) {
                // A SQL NULL price reads as 0 under JDBC and is listed as 0.
                double outlet = resultSetProduk.getDouble("HargaOutlet");
                double user = resultSetProduk.getDouble("HargaUser");

                String idproduct = resultSetProduk.getString("IdProduct");
                String namafile = resultSetProduk.getString("IdProduct") + ".jpg";

                String targetPathFile = file.getPath() + File.separator + namafile;

                File fileExist = new File(targetPathFile);

                // On a cache hit the picture is decoded from disk and no image query runs. A file
                // that fails to decode gives a null bitmap, but the row is still listed.
                if (fileExist.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(fileExist.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultSetProduk.getString("NamaProduct"), priceFormat.format(outlet).replaceAll(",", "."), priceFormat.format(user).replaceAll(",", "."), resultSetProduk.getString("NamaWarna"), resultSetProduk.getString("IdProduct")));
                } else {
                    // On a cache miss, the Base64 GambarList column is fetched for this one
                    // product through a bound parameter.
                    String sqlGambar = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statementGambar = connection.prepareStatement(sqlGambar);
                    statementGambar.setString(1, idproduct);
                    ResultSet resultSetGambar = statementGambar.executeQuery();

                    // A product with no tbProduct row is never added to loaded, so it does not
                    // appear in the list.
                    if (resultSetGambar.next()) {
                        String gambarList = resultSetGambar.getString("GambarList");
                        // The shared field is reset first so that a picture from an earlier row is
                        // not reused when this row's GambarList is null.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                // Writing the JPEG at quality 100 here makes the next run take the
                                // cache-hit branch for this product.
                                FileOutputStream targetOutputStream = new FileOutputStream(fileExist);

                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, targetOutputStream);

                                targetOutputStream.flush();
                                targetOutputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // The row is added even when image is null, so it is shown without a
                        // picture.
                        loaded.add(new ProductItem(activity.image, resultSetProduk.getString("NamaProduct"), priceFormat.format(outlet).replaceAll(",", "."), priceFormat.format(user).replaceAll(",", "."), resultSetProduk.getString("NamaWarna"), resultSetProduk.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // Any SQL failure stops the loop, but rows already in loaded are still shown by
            // showResults.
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

        // The task result is always null, and showResults does not read it.
        return null;
    }

    /**
     * Runs on the UI thread. It hides the progress bar, empties the adapter, appends this run's
     * rows, then attaches the adapter and a click listener that holds this task so it can reach
     * activity and email.
     */
    protected void showResults(String result) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new SamsungItemClickListener2(this));
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the bar stays visible for the whole
        // load.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... params) {
        return loadProducts(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showResults(result);
    }
}
