/*
 * Loads products for a KategoriMonitor screen from a database connection and shows them in the
 * activity's list. onPreExecute shows the progress bar. doInBackground runs loadProducts off the
 * UI thread: it queries the product rows and takes each image from a cache file on external
 * storage or, on a miss, from the database. onPostExecute then runs showProducts on the UI thread,
 * which copies the gathered rows into activity.products and attaches the adapter and the click
 * handler.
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

public class ProductLoadTask2 extends AsyncTask<String, String, String> {

    final KategoriMonitor activity;
    /**
     * Read once at construction from the activity's launching intent; ProductItemClickListener3
     * forwards email to DetailProduct.
     */
    final Intent intent;
    final String email;
    ProdukAdapter adapter;
    /**
     * Filled on the background thread by loadProducts and read only by showProducts, after
     * doInBackground has finished.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * English grouping puts commas between thousands, and the callers swap these for dots, so
     * 1500000.0 becomes "1,500,000" and then "1.500.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public ProductLoadTask2(KategoriMonitor activity) {
        this.activity = activity;
        // The adapter wraps activity.products itself, so rows added there appear once showProducts
        // attaches the adapter.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // getStringExtra gives null when the activity was started without an "Email" extra; the
        // value is only passed along.
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... params) {
        return loadProducts(params);
    }

    protected String loadProducts(String[] params){
        File sdCard = Environment.getExternalStorageDirectory();
        // This is the image cache directory; mkdirs also creates any missing parent directories.
        File imageDirectory = new File(sdCard.toString()+"/Android/Data","com.waw.app");
        if(!imageDirectory.exists()){
            imageDirectory.mkdirs();
        }
        ResultSet imageResultSet;
        // If this returns null, createStatement throws and the catch below logs the error, so
        // loaded stays empty and an empty list is shown.
        Connection connection = activity.connector.getConnection();
        try{
            Statement statement = connection.createStatement();
            StringBuilder SQL = new StringBuilder("select " +
                    "IdProduct," + "NamaProduct," + "KategoriProduct," + "MerekProduct," +
                    "HargaUser," + "HargaOutlet," + "NamaWarna," + "Enable from ViewProduct " +
                    "where KategoriProduct='MONITOR' and MerekProduct='VIVO' and Enable='True'"
            );           ResultSet resultSet = statement.executeQuery(SQL.toString());
            // A row is dropped only when its id has no cache file and no matching tbProduct row.
            while (resultSet.next()){
                double harga_outlet = resultSet.getDouble("HargaOutlet");
                double harga_user = resultSet.getDouble("HargaUser");
                String id = resultSet.getString("IdProduct");
                // For id "P01", the cache file is imageDirectory/P01.jpg.
                String gambar = resultSet.getString("IdProduct")+".jpg";
                String filename = imageDirectory.getPath() + File.separator +gambar;
                File imageFile = new File(filename);
                if(imageFile.exists()) {
                    // decodeFile returns null for a file it cannot decode, and the row is then
                    // listed with a null bitmap instead of being fetched again.
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(
                            bitmap, resultSet.getString("NamaProduct"),
                            numberFormat.format(harga_outlet).replaceAll(",", "."),
                            numberFormat.format(harga_user).replaceAll(",", "."),
                            resultSet.getString("NamaWarna"),
                            resultSet.getString("IdProduct"))
                    );
                }
                else {
                    // Cache miss: the image is read as a Base64 string from tbProduct. It is
                    // decoded, written to the cache file as a JPEG at quality 100, and then
                    // listed.
                    String cmd = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = connection.prepareStatement(cmd);
                    imageStatement.setString(1, id);
                    imageResultSet = imageStatement.executeQuery();
                    if (imageResultSet.next()) {
                        String gambarList = imageResultSet.getString("GambarList");
                        // Reset for each row so that an image from an earlier row is never reused
                        // when GambarList is null.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(imageFile);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added even when activity.image is null, so the row still appears,
                        // without a picture.
                        loaded.add(new ProductItem(
                                activity.image, resultSet.getString("NamaProduct"),
                                numberFormat.format(harga_outlet).replaceAll(",", "."),
                                numberFormat.format(harga_user).replaceAll(",", "."),
                                resultSet.getString("NamaWarna"),
                                resultSet.getString("IdProduct"))
                        );
                    }
                }
            }
        }
        catch (Exception e){
            // Any failure ends the loop, and the rows already in loaded are still shown by
            // showProducts.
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
        // The result is always null, and showProducts ignores its argument.
        return null;
    }

    /**
     * Runs on the UI thread after doInBackground, which is why the view and adapter updates happen
     * here and not in loadProducts.
     */
    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }

    protected void showProducts(String result){
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        // Each run installs the adapter and a new click listener, replacing any that were set
        // earlier.
        activity.productList.setAdapter(adapter);
        // The listener keeps this task so it can reach activity and email when a row is tapped.
        activity.productList.setOnItemClickListener(new ProductItemClickListener3(this));
    }
}
