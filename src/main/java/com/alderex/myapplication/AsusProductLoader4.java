/*
 * Loads enabled ASUS phones over JDBC into ProductItems, reading each picture from a JPEG cache on
 * external storage or, on a miss, decoding Base64 data from tbProduct and caching it. AsyncTask
 * runs onPreExecute to show the progress bar, then loadProducts on a worker thread, then
 * showProducts on the UI thread, which fills activity.items and installs AsusItemClickListener6.
 * activity.image and activity.imageData serve as per-row scratch space while uncached images are
 * fetched.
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
 * Loads enabled ASUS phones from ViewProduct in the background, then puts them into
 * activity.items. The adapter wraps that list.
 */
public class AsusProductLoader4 extends AsyncTask {
    final Intent intent;
    final String email;
    final KategoriPonsel activity;
    /**
     * Groups thousands with commas, which loadProducts turns into dots: 3000000.0 gives 3,000,000
     * and then 3.000.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    ProdukAdapter adapter;
    /**
     * The hand-off from the worker thread: only showProducts moves these rows into activity.items.
     */
    final List<ProductItem> loaded = new ArrayList<>();


    /**
     * email is taken once from the launching intent and is null if that extra is missing.
     */
    public AsusProductLoader4(KategoriPonsel activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.items);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... strings) {
        File sdCard = Environment.getExternalStorageDirectory();
        // A failed mkdirs surfaces later as an IOException when a cache file is written, and that
        // is caught for that row.
        File dir = new File (sdCard.toString()+"/Android/Data", "com.waw.app");
        if(!dir.exists()){
            dir.mkdirs();
        }
        // With a null connection, createStatement throws, the catch below absorbs it, and the list
        // comes out empty.
        final Connection connection = activity.connector.getConnection();
        try {
            Statement statement = connection.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='PONSEL' and MerekProduct='ASUS' and Enable='True'";
            ResultSet resultSet = statement.executeQuery(query);
            while (resultSet.next()) {
                double HargaOutlet = resultSet.getDouble("HargaOutlet");
                double HargaUser = resultSet.getDouble("HargaUser");
                final String IdProduk = resultSet.getString("IdProduct");
                // use the cached image if present, otherwise load it from the database and cache it
                String fileImg = resultSet.getString("IdProduct")+".jpg";
                // One cache file per product id, e.g. id Z5 maps to Z5.jpg.
                String path = dir.getPath()+ File.separator+fileImg;
                File file = new File(path);
                if(file.exists()){
                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(myBitmap, resultSet.getString("NamaProduct"),priceFormat.format(HargaOutlet).replaceAll(",", "."),priceFormat.format(HargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                } else {
                    // Cache miss only. If tbProduct lacks the id, no ProductItem is created for
                    // this product.
                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement1 = connection.prepareStatement(imageQuery);
                    statement1.setString(1, IdProduk);
                    ResultSet resultSet1 = statement1.executeQuery();
                    if(resultSet1.next()){
                        String gambarList = resultSet1.getString("GambarList");
                        // Reset so a row with null GambarList does not inherit the previous row's
                        // bitmap.
                        activity.image = null;
                        if(gambarList != null) {
                            // Bad Base64 throws IllegalArgumentException, which ends the whole
                            // loop through the outer catch.
                            activity.imageData = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageData, 0, activity.imageData.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if(activity.image != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(file);
                                // Saved at quality 100, so later loads take the file branch.
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // The image may be null here, and the row is still listed.
                        loaded.add(new ProductItem(activity.image, resultSet.getString("NamaProduct"),priceFormat.format(HargaOutlet).replaceAll(",", "."),priceFormat.format(HargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception ex) {
            // Rows gathered before the failure remain in loaded and are still shown.
            ex.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if(connection != null) {
                try {
                    connection.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    protected void showProducts(String s) {
        activity.progressBar.setVisibility(View.GONE);
        // Emptied first so that rows already in activity.items, which the adapter wraps, are not
        // shown twice.
        adapter.clear();
        activity.items.addAll(loaded);
        activity.categoryList.setAdapter(adapter);
        // The listener holds this loader for its activity and email.
        activity.categoryList.setOnItemClickListener(new AsusItemClickListener6(this));
    }

    protected Object doInBackground(Object[] objects) {
        return loadProducts((String[]) objects);
    }

    protected void onPostExecute(Object o) {
        showProducts((String) o);
    }

    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}
