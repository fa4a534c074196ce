/*
 * Reads enabled APPLE phones over JDBC into ProductItems, taking each picture from a per-id JPEG
 * cache on external storage or, when no file exists, from Base64 data in tbProduct, which is then
 * written to the cache. AsyncTask orders the work: onPreExecute shows the progress bar,
 * loadProducts runs on a worker thread, and showProducts then fills activity.items and attaches
 * AppleItemClickListener6. activity.image and activity.imageData are overwritten for each uncached
 * row during loading.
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
 * Loads enabled APPLE phones from ViewProduct on a worker thread, then puts them into
 * activity.items. The adapter wraps that same list.
 */
public class AppleProductLoader2 extends AsyncTask {
    final Intent intent;
    final String email;
    final KategoriPonsel activity;
    /**
     * Thousands are grouped with commas, which become dots below: 1250000.0 gives 1,250,000 and is
     * listed as 1.250.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    ProdukAdapter adapter;
    /**
     * Filled on the worker thread and copied into activity.items only in showProducts, so the list
     * the adapter shows is not touched during loading.
     */
    final List<ProductItem> loaded = new ArrayList<>();


    /**
     * getIntent must already return the launching intent here, and email stays null when it
     * carries no Email extra.
     */
    public AppleProductLoader2(KategoriPonsel activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.items);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... strings) {
        File sdCard = Environment.getExternalStorageDirectory();
        // When creating this directory fails, the later FileOutputStream throws an IOException
        // that is caught per row.
        File dir = new File(sdCard.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // If getConnection returns null, createStatement throws into the catch below and nothing
        // is listed.
        final Connection connection = activity.connector.getConnection();
        try {
            Statement statement = connection.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='PONSEL' and MerekProduct='APPLE' and Enable='True'";
            ResultSet resultSet = statement.executeQuery(query);
            while (resultSet.next()) {
                double HargaOutlet = resultSet.getDouble("HargaOutlet");
                double HargaUser = resultSet.getDouble("HargaUser");
                final String IdProduk = resultSet.getString("IdProduct");
                // use the cached image if present, otherwise load it from the database and cache it
                String fileImg = resultSet.getString("IdProduct")+".jpg";
                // Each product id gets one file, e.g. id X7 becomes X7.jpg in the cache directory.
                String path = dir.getPath()+ File.separator+fileImg;
                File file = new File(path);
                if(file.exists()){
                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(myBitmap, resultSet.getString("NamaProduct"),priceFormat.format(HargaOutlet).replaceAll(",", "."),priceFormat.format(HargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                } else {
                    // Only on a cache miss. A product with no tbProduct row is not added to loaded
                    // at all.
                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement1 = connection.prepareStatement(imageQuery);
                    statement1.setString(1, IdProduk);
                    ResultSet resultSet1 = statement1.executeQuery();
                    if(resultSet1.next()){
                        String gambarList = resultSet1.getString("GambarList");
                        // Cleared per row so a null GambarList cannot reuse the previous product's
                        // bitmap.
                        activity.image = null;
                        if (gambarList != null) {
                            // Invalid Base64 throws IllegalArgumentException, and the outer catch
                            // then ends the loop for all remaining rows.
                            activity.imageData = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageData, 0, activity.imageData.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(file);
                                // Written at JPEG quality 100, so later runs take the file branch
                                // and skip tbProduct.
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Listed even when the image is null.
                        loaded.add(new ProductItem(activity.image, resultSet.getString("NamaProduct"),priceFormat.format(HargaOutlet).replaceAll(",", "."),priceFormat.format(HargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }

            }
        } catch (Exception ex) {
            // Whatever was added to loaded before the failure is still shown.
            ex.printStackTrace();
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

    protected void showProducts(String s) {
        activity.progressBar.setVisibility(View.GONE);
        // Emptied first so that rows already in activity.items are not shown twice.
        adapter.clear();
        activity.items.addAll(loaded);
        activity.categoryList.setAdapter(adapter);
        // The listener keeps this loader to read its activity and email on each tap.
        activity.categoryList.setOnItemClickListener(new AppleItemClickListener6(this));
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
