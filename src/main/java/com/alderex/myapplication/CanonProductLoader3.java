/*
 * Loads the enabled CANON monitors from the database on a background thread and lists them on the
 * category screen. A product's image comes from a JPEG cached on external storage under its ID. If
 * that file is absent, a second query supplies a Base64 image, which is decoded and saved as that
 * JPEG. onPreExecute shows the progress bar, doInBackground builds loaded, and onPostExecute
 * copies it into monitor.products and attaches CanonItemClickListener2.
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

public class CanonProductLoader3 extends AsyncTask<String, Object, String> {
    final KategoriMonitor monitor;
    ProdukAdapter adapter;
    /**
     * Filled on the background thread by doInBackground and handed to monitor.products on the UI
     * thread by showProducts.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Comes from the activity's launch intent and is passed on by the click listener; null when no
     * Email extra was sent.
     */
    final String email;
    /**
     * English output groups with commas that are then swapped for dots, turning 899000.0 into
     * 899,000 and then 899.000.
     */
    final NumberFormat numberFormat;

    public CanonProductLoader3(KategoriMonitor activity) {
        this.monitor = activity;
        // Built over monitor.products, the list showProducts fills, so those rows appear once
        // setAdapter runs.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, monitor.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    @Override
    protected void onPreExecute() {
        // Show progress bar before loading process starts.
        monitor.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... arg0) {
        File extStorDir = Environment.getExternalStorageDirectory();
        File folder = new File(extStorDir.toString() + "/Android/Data", "com.waw.app");
        if (!folder.exists())
            folder.mkdirs();
        // With a null connection, createStatement throws; the outer catch logs it, loaded stays
        // empty and no products are shown.
        Connection connection = monitor.connector.connect();
        try {
            String quer = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser," +
                    "HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='MONITOR' " +
                    "and MerekProduct='CANON' and Enable='True'";
            Statement stmt = connection.createStatement();
            ResultSet rs = stmt.executeQuery(quer);
            // An exception stops the loop, though rows already in loaded are still shown.
            while (rs.next()) {
                double outletPrice = rs.getDouble("HargaOutlet");
                double userPrice = rs.getDouble("HargaUser");
                String productId = rs.getString("IdProduct");
                String fileName = rs.getString("IdProduct") + ".jpg";
                String myfilepath = folder.getPath() + File.separator + fileName;
                File myfile = new File(myfilepath);
                if (myfile.exists()) {
                    // A cache file that cannot be decoded gives a null bitmap, and the row is
                    // listed without a picture.
                    Bitmap bitmap = BitmapFactory.decodeFile(myfile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"),
                            numberFormat.format(outletPrice).replaceAll(",", "."),
                            numberFormat.format(userPrice).replaceAll(",", "."),
                            rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    String que = "select IdProduct,GambarList from tbProduct where " +
                            "IdProduct=?";
                    PreparedStatement st2 = connection.prepareStatement(que);
                    st2.setString(1, productId);
                    ResultSet rs2 = st2.executeQuery();
                    // Products with no matching tbProduct row are dropped from the list.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Reset before decoding so that a null GambarList does not keep an earlier
                        // row's bitmap in these shared fields.
                        monitor.image = null;
                        if (gambarList != null) {
                            // Bad Base64 throws IllegalArgumentException, ending the loop through
                            // the outer catch.
                            monitor.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            monitor.image = BitmapFactory.decodeByteArray(monitor.imageBytes, 0,
                                    monitor.imageBytes.length);
                        }
                        // Saving at JPEG quality 100 makes later loads for this ID use the cached
                        // branch.
                        // An image that is missing or will not decode is not cached.
                        if (monitor.image != null) {
                            try {
                                // An IOException here, such as when the folder could not be
                                // created, is logged below, and the row is still listed.
                                FileOutputStream oStream = new FileOutputStream(myfile);
                                monitor.image.compress(Bitmap.CompressFormat.JPEG, 100, oStream);
                                oStream.flush();
                                oStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(monitor.image,
                                rs.getString("NamaProduct"),
                                numberFormat.format(outletPrice).replaceAll(",", "."),
                                numberFormat.format(userPrice).replaceAll(",", "."),
                                rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }

            }
        } catch(Exception e){
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (connection != null) {
                try {
                    connection.close();
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // onPostExecute gets null here, which showProducts does not use.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        // This runs on the UI thread after the background work, so touching views here is allowed.
        showProducts(result);
    }

    protected void showProducts(String result) {
        // Hide progressbar
        monitor.progressBar.setVisibility(View.GONE);

        // Runs before addAll, so the rows just loaded are kept.
        adapter.clear();
        monitor.products.addAll(loaded);
        monitor.productList.setAdapter(adapter);
        // Click handling moves to CanonItemClickListener2, which is built with this task and
        // replaces any earlier listener.
        monitor.productList
                .setOnItemClickListener(new CanonItemClickListener2(CanonProductLoader3.this));
    }
}
