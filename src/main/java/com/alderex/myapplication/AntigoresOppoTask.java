/*
 * Loads the enabled OPPO products in the ANTIGORES category from the SQL database on a background
 * thread and shows them in the activity's list. doInBackground queries ViewProduct and collects
 * one ProductItem per row in loaded. Each row's image comes from a JPEG file cached on external
 * storage or, if that file is absent, from base64 text in tbProduct, which is then written to the
 * cache. onPostExecute hides the progress bar, moves loaded into activity.products and attaches
 * the adapter and a click listener to antigoresListView.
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

public class AntigoresOppoTask extends AsyncTask<String,String,String> {
    final KategoriAntigores activity;
    ProdukAdapter adapter;
    /**
     * Filled only on the worker thread in loadProducts and read only in showProducts, after
     * loading has finished.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Taken once, at construction, from the launching intent's "Email" extra; getStringExtra gives
     * null when that extra is missing.
     */
    final String email;
    /**
     * English grouping uses commas, which the loop turns into dots: 1500000.0 formats as
     * "1,500,000" and is shown as "1.500.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    public AntigoresOppoTask(KategoriAntigores antigores){
        super();
        activity = antigores;
        // The adapter is built over activity.products, so items added to that list after loading
        // are what the list shows.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }
    @Override
    protected String doInBackground(String... params){
        return loadProducts(params);
    }
    protected String loadProducts(String... params) {
        File sdcard = Environment.getExternalStorageDirectory();
        // Cache folder under external storage; the result of mkdirs is not checked, so if the
        // folder cannot be made, a later image write throws an IOException that is caught there.
        File pictures = new File(sdcard.toString() + "/Android/Data", "com.waw.app");
        if (!pictures.exists()){
            pictures.mkdirs();
        }
        // Each run takes a fresh connection from the activity's connector and closes it in
        // finally. If it is null, createStatement throws, the catch below logs it and the list
        // comes up empty.
        Connection conn = activity.connector.getConnection();
        try {
            Statement st = conn.createStatement();
            // Only rows with category ANTIGORES, brand OPPO and Enable equal to 'True' are listed,
            // in the order the database returns them.
            ResultSet set = st.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='ANTIGORES' and MerekProduct='OPPO' and Enable='True'");
            while (set.next()) {
                double hargaoutlet = set.getDouble("HargaOutlet");
                double hargauser = set.getDouble("HargaUser");
                String Idproduct = set.getString("IdProduct");
                // The cache file is named after the product id, so each id maps to one file: id
                // P01 gives P01.jpg.
                String path = set.getString("IdProduct")+".jpg";
                String targetPath =pictures.getPath()+ File.separator+path;
                File file2 = new File(targetPath);
                // Use the cached image if present, else load it from the database and cache it
                if(file2.exists()) {
                    // decodeFile gives null for a file it cannot decode; the product is still
                    // added, just without an image.
                    final Bitmap bitmap = BitmapFactory.decodeFile(file2.getAbsolutePath());
                    loaded.add(
                            new ProductItem(
                                    bitmap,
                                    set.getString("NamaProduct"),
                                    numberFormat.format(hargaoutlet).replaceAll(",","."),
                                    numberFormat.format(hargauser).replaceAll(",","."),
                                    set.getString("NamaWarna"),
                                    set.getString("IdProduct")
                            )
                    );
                }
                else {
                    String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement st2 = conn.prepareStatement(query);
                    st2.setString(1, Idproduct);
                    ResultSet set2 = st2.executeQuery();
                    // When tbProduct has no row for this id, the product is left out of the list
                    // entirely.
                    if(set2.next()) {
                        String gambarList = set2.getString("GambarList");
                        // Reset first so that a null GambarList leaves null here rather than the
                        // previous product's image; productBitmap and imageBytes are activity
                        // fields rewritten for each uncached row.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream fileOutput = new FileOutputStream(file2);
                                // Re-encodes the decoded bitmap as JPEG at quality 100; the next
                                // run finds this file and skips the tbProduct query.
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutput);
                                fileOutput.flush();
                                fileOutput.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(
                                new ProductItem(
                                        activity.productBitmap,
                                        set.getString("NamaProduct"),
                                        numberFormat.format(hargaoutlet).replaceAll(",", "."),
                                        numberFormat.format(hargauser).replaceAll(",", "."),
                                        set.getString("NamaWarna"),
                                        set.getString("IdProduct")
                                )
                        );
                    }
                }

            }
        } catch (Exception e) {
            // Any SQL or runtime failure ends the loop, but rows already added stay in loaded and
            // are still shown.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (conn != null) {
                try {
                    conn.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The result is always null, so showProducts ignores its argument.
        return null;
    }
    @Override
    protected void onPreExecute(){
        // Runs on the UI thread before doInBackground starts; showProducts hides the bar again.
        activity.progressBar.setVisibility(View.VISIBLE);

    }
    @Override
    protected void onPostExecute(String s) {
        showProducts(s);
    }
    protected void showProducts(String s) {

        // Runs on the UI thread after loading. The adapter's clear comes before addAll so the list
        // holds this run's rows rather than adding them after earlier ones.
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.antigoresListView.setAdapter(adapter);
        activity.antigoresListView.setOnItemClickListener(new ProductListItemClickListener2(this));
    }
}
