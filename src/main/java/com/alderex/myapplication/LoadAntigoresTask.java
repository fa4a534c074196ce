/*
 * Loads the enabled products of one fixed brand and category in the background and shows them in
 * the activity's list. onPreExecute shows the progress bar, and doInBackground runs loadProducts
 * on a worker thread to fill the loaded list. onPostExecute then runs showResults on the UI
 * thread, which moves those items into activity.products and binds the adapter. Each image comes
 * from a JPEG cache on external storage, or on a miss is decoded from Base64 text in tbProduct and
 * written to that cache. The worker thread uses the activity's productBitmap and imageBytes fields
 * as scratch space.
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
 * Loads enabled HIMAX ANTIGORES products off the main thread for activity.products, caching each
 * image as a JPEG before binding antigoresListView.
 */
public class LoadAntigoresTask extends AsyncTask {
    /**
     * Owning screen: it supplies the connector, products list, progress bar and list view, and
     * holds scratch image data while loading.
     */
    final KategoriAntigores activity;
    ProdukAdapter adapter;
    /**
     * Filled only by loadProducts on the worker thread and read by showResults after it finishes,
     * so the on-screen list is not changed mid-query.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    public LoadAntigoresTask(KategoriAntigores activity) {
        this.activity = activity;
        // Wraps activity.products, which showResults fills, so the adapter bound there shows
        // exactly the loaded rows.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Null if the launching intent had no "Email" extra.
        email = intent.getStringExtra("Email");
    }

    /**
     * English grouping inserts commas, which loadProducts swaps for dots; e.g. 1250000.0 formats
     * as "1,250,000" and is shown as "1.250.000".
     */
    final NumberFormat formatku = NumberFormat.getNumberInstance(Locale.ENGLISH);
    /**
     * Always returns null; its real output is the loaded list. Any exception ends the loop, so
     * rows read before it are kept and later rows are dropped.
     */
    protected String loadProducts(String... params) {
        File sdcard = Environment.getExternalStorageDirectory();
        // The same folder is used by the other load tasks, so an image cached under one IdProduct
        // is reused by any of them.
        File dir = new File(sdcard.toString() + "/Android/Data", "com.waw.app");

        if (!dir.exists())
            dir.mkdirs();

        // If connect throws or returns null, the try block fails on its first line and the list
        // ends up empty.
        Connection con = activity.connector.connect();
        try {
            Statement stmt = con.createStatement();
            String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='ANTIGORES' and MerekProduct='HIMAX' and Enable='True'";
            ResultSet rs = stmt.executeQuery(sql);
            while (rs.next()) {
                double hrgout = rs.getDouble("HargaOutlet");
                double hrgus = rs.getDouble("HargaUser");
                String idpro = rs.getString("IdProduct");
                String picid = rs.getString("IdProduct");
                // The cache key is the product id; e.g. IdProduct "P01" maps to
                // .../Android/Data/com.waw.app/P01.jpg.
                String fileName = picid + ".jpg";
                String filename = dir.getPath() + File.separator + fileName;
                File file = new File(filename);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (file.exists()) {
                    String picpath = file.getAbsolutePath();
                    // decodeFile yields null for an unreadable file, and the item is then listed
                    // without an image.
                    Bitmap bitmap = BitmapFactory.decodeFile(picpath);
                    loaded.add(new ProductItem(bitmap,
                            rs.getString("NamaProduct"), formatku.format(hrgout).replaceAll(",","."),
                            formatku.format(hrgus).replaceAll(",","."), rs.getString("NamaWarna"),rs.getString("IdProduct")));
                } else {
                    String sql1 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt1 = con.prepareStatement(sql1);
                    stmt1.setString(1, idpro);
                    ResultSet rs3 = stmt1.executeQuery();
                    // A product with no tbProduct row is left out of the list.
                    if (rs3.next()) {
                        String gambarList = rs3.getString("GambarList");
                        // Reset so that a null GambarList never reuses the previous product's
                        // image.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // The bitmap may be null here, so the product is listed even when no image
                        // could be built.
                        loaded.add( new ProductItem(activity.productBitmap,
                                rs.getString("NamaProduct"), formatku.format(hrgout).replaceAll(",","."),
                                formatku.format(hrgus).replaceAll(",","."), rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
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
    protected void showResults(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // Cleared first so that, with the adapter backed by activity.products, rows from an
        // earlier load are not repeated.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.antigoresListView.setAdapter(adapter);
        activity.antigoresListView.setOnItemClickListener(new ProductItemClickListener14(LoadAntigoresTask.this));

    }

    /**
     * Runs on the UI thread before doInBackground, so the bar shows for the whole load.
     */
    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadProducts((String[])params);
    }

    /**
     * Runs on the UI thread once loadProducts has returned, so reading loaded there needs no
     * locking.
     */
    @Override
    protected void onPostExecute(Object result) {
        showResults((String)result);
    }
}
