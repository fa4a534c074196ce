/*
 * Runs as an AsyncTask whose worker thread reads every matching row from ViewProduct and buffers
 * one ProductItem per row in loaded, while the UI thread shows the progress bar first and then
 * publishes loaded in showProducts. Each image is read from the cache file if one exists;
 * otherwise it is decoded from the Base64 GambarList column of tbProduct and written back to that
 * cache. The activity's products list, list view, progress bar and image fields are all written by
 * this task, so the activity must have them set before execute is called.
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
 * Background task that loads enabled SAMSUNG ANTIGORES rows into activity.products, using the
 * connection from activity.connector, and caches each image as a JPEG named after its
 * IdProduct.
 */
public class AntigoresLoader3 extends AsyncTask {

    final KategoriAntigores activity;
    ProdukAdapter adapter;
    /**
     * Filled only on the worker thread and read only in showProducts after loading ends, so
     * activity.products is not changed while the query is still running.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping formats a price of 1500000.0 as "1,500,000", which the loader then turns
     * into "1.500.000" by swapping commas for dots.
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public AntigoresLoader3(KategoriAntigores activity) {
        super();
        this.activity=activity;
        // Wraps activity.products, so items added after loading appear once showProducts binds
        // this adapter.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Kept on the loader, which is handed to the item click listener in showProducts.
        email = intent.getStringExtra("Email");
    }

    /**
     * Runs on the worker thread; args is never read and the result is always null. Each query row
     * yields at most one ProductItem, and a row with no cache file and no tbProduct row yields
     * none.
     */
    protected String loadProducts(String... args) {
        File folder, imageFile;
        String filename, filepath;
        folder = Environment.getExternalStorageDirectory();
        // The cache folder is Android/Data/com.waw.app under external storage; the result of
        // mkdirs is not checked, so a folder that cannot be made shows up only as failed cache
        // writes.
        folder = new File(folder.toString()+"/Android/Data","com.waw.app");
        if (!folder.exists()) {
            folder.mkdirs();
        }

        Connection con = activity.connector.getConnection();
        Statement stmt;
        ResultSet rs;
        String query;
        try {
            stmt = con.createStatement();
            query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='ANTIGORES' and MerekProduct='SAMSUNG' and Enable='True'";
            rs = stmt.executeQuery(query);

            // An exception in any row jumps to the catch below and ends the loop, but items
            // already in loaded are still shown.
            while (rs.next()) {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser=rs.getDouble("HargaUser");

                String namaProduk= rs.getString("IdProduct");
                filename = rs.getString("IdProduct")+".jpg";
                filepath = folder.getPath() + File.separator + filename;
                imageFile = new File(filepath);
                // A cached file skips the tbProduct lookup entirely; if the file does not decode,
                // the item is listed with a null bitmap.
                if (imageFile.exists()) {

                    Bitmap productBitmap= BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(productBitmap, rs.getString("NamaProduct"), numberFormat.format(hargaOutlet).replaceAll(",","."), numberFormat.format(hargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                } else {
                    query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStmt = con.prepareStatement(query);
                    imageStmt.setString(1, namaProduk);
                    ResultSet imageRs = imageStmt.executeQuery();
                    if (imageRs.next()) {
                        String gambarList = imageRs.getString("GambarList");
                        // Reset first so a bitmap from an earlier row is not reused when
                        // GambarList is null; these fields belong to the activity but are written
                        // from this worker thread.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = android.util.Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                // The file written here is what the exists check finds on later
                                // loads, so tbProduct is queried for this IdProduct only until the
                                // file is cached.
                                FileOutputStream out = new FileOutputStream(imageFile);
                                // Use the compress method on the BitMap object to write image to the OutputStream
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }


                        // Added even when productBitmap is null, so a product whose image is
                        // missing or undecodable still appears in the list.
                        loaded.add(new ProductItem(activity.productBitmap, rs.getString("NamaProduct"), numberFormat.format(hargaOutlet).replaceAll(",","."), numberFormat.format(hargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                    }
                }


            }


        } catch (Exception exc) {
            exc.printStackTrace();

        } finally {
            // Closing the connection also closes its statements and result sets.
            if (con != null) {
                try {
                    con.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;

    }

    /**
     * Runs on the UI thread after loading. result is always null here.
     */
    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // The adapter is cleared before loaded is appended to activity.products, the list it was
        // built on, and only then bound to antigoresListView.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.antigoresListView.setAdapter(adapter);
        // The listener receives this loader, which gives it both the activity and the email.
        activity.antigoresListView.setOnItemClickListener(new ProductItemClickListener17(this));

    }


    @Override
    protected Object doInBackground(Object[] params) {
        // Delegates to loadProducts on the worker thread and passes its null result on to
        // onPostExecute.
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object obj) {
        // Runs on the UI thread, which showProducts needs because it changes views.
        showProducts((String) obj);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts, so the bar stays visible for the
        // whole load.
        activity.progressBar.setVisibility(View.VISIBLE);
    }


}
