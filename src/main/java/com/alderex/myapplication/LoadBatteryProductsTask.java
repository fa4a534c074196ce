/*
 * Loads the enabled BATERAI products of brand SAMSUNG from a database on a background thread and
 * lists them in the KategoriBaterai activity. onPreExecute shows the progress bar. doInBackground
 * runs loadProducts, which builds ProductItem rows into the loaded field. onPostExecute runs
 * showProducts, which copies those rows into activity.products behind a ProdukAdapter and installs
 * a click listener. Each image comes from a JPEG cache file named after IdProduct; when that file
 * is absent, the image is read as Base64 from tbProduct and written to the file.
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

public class LoadBatteryProductsTask extends AsyncTask<String, String, String> {
    final Intent intent;
    final String email;
    /**
     * Uses English grouping, so 1500000.0 formats as "1,500,000" before the commas are swapped for
     * dots; only loadProducts uses it.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    final KategoriBaterai activity;
    /**
     * Wraps activity.products, not loaded, so rows appear only once showProducts copies them over.
     */
    ProdukAdapter adapter;
    /**
     * Filled on the worker thread and read only in showProducts, after doInBackground has
     * returned.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public LoadBatteryProductsTask(KategoriBaterai activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Null when the launching intent has no Email extra.
        email = intent.getStringExtra("Email");
    }

    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the bar is visible for the whole load.
        activity.bateraiProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on the worker thread through doInBackground and always returns null; results travel
     * through loaded. An exception after the connection opens ends the loop early, and the rows
     * added so far are still shown.
     */
    protected String loadProducts(String... args) {
        File extStore = Environment.getExternalStorageDirectory();

        // Product images are cached on external storage
        File dir = new File(extStore.toString() + "/Android/Data", "com.waw.app");

        // The result of mkdirs is ignored; if the directory can't be made, the cache write below
        // throws an IOException that its own catch logs.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // If connect returns null, createStatement throws a NullPointerException that the outer
        // catch logs, and the list stays empty.
        Connection bateraiConn = activity.connector.connect();

        try {
            String bateraiQuery = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser," +
                    "HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='BATERAI' " +
                    "and MerekProduct='SAMSUNG' and Enable='True'";
            Statement bateraiSt = bateraiConn.createStatement();
            ResultSet bateraiRs = bateraiSt.executeQuery(bateraiQuery);

            while (bateraiRs.next()) {
                double hargaOutlet = bateraiRs.getDouble("HargaOutlet");
                double hargaUser = bateraiRs.getDouble("HargaUser");
                String idproduct = bateraiRs.getString("IdProduct");
                // For example, ID B01 maps to the file B01.jpg inside dir.
                String fileName = bateraiRs.getString("IdProduct") + ".jpg";
                String path = dir.getPath() + File.separator + fileName;

                File imgFile = new File(path);

                if (imgFile.exists()) {
                    // decodeFile returns null for an unreadable file, so that row is listed
                    // without an image and the file is never refetched.
                    Bitmap cachedBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

                    // HargaOutlet 1500000.0 formats as "1,500,000" and becomes "1.500.000" after
                    // replaceAll; HargaUser is handled the same way.
                    loaded.add(new ProductItem(cachedBitmap, bateraiRs.getString("NamaProduct"), priceFormat.format(hargaOutlet).
                            replaceAll(",", "."), priceFormat.format(hargaUser).
                            replaceAll(",", ".") , bateraiRs.getString("NamaWarna"), bateraiRs.getString("IdProduct")));
                } else {
                    // One extra query per uncached product, run on the same connection while the
                    // outer result set is still open.
                    String bateraiQuery2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement bateraiSt2 = bateraiConn.prepareStatement(bateraiQuery2);
                    bateraiSt2.setString(1, idproduct);
                    ResultSet bateraiRs2 = bateraiSt2.executeQuery();

                    // With no tbProduct row for this ID, the product is left out of the list.
                    if (bateraiRs2.next()) {
                        // These activity fields are overwritten on each
                        // row and keep the last fetched image.
                        String gambarList = bateraiRs2.getString("GambarList");
                        // Reset first so a row whose GambarList is null gets a null image rather
                        // than the previous row's bitmap.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            // Base64.decode throws IllegalArgumentException on malformed input,
                            // which reaches the outer catch and stops the loop.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            // decodeByteArray returns null when the bytes are not a decodable
                            // image.
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(imgFile);
                                // The cache holds this re-encoded JPEG at quality 100, not the
                                // original stored bytes.
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // The bitmap reference is taken now, so later rows overwriting the
                        // activity field don't change this item.
                        loaded.add(new ProductItem(activity.productBitmap, bateraiRs.getString("NamaProduct"), priceFormat.format(hargaOutlet).
                                replaceAll(",", "."), priceFormat.format(hargaUser).
                                replaceAll(",", "."), bateraiRs.getString("NamaWarna"), bateraiRs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (bateraiConn != null) {
                try {
                    bateraiConn.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    protected void showProducts(String s) {
        // Runs on the UI thread after loading ends, whether or not it failed.
        activity.bateraiProgressBar.setVisibility(View.GONE);

        // Rows go into activity.products, the list this adapter was built on, so clearing
        // first keeps a rerun from appending to old rows.
        adapter.clear();
        activity.products.addAll(loaded);
        // Re-setting the adapter rebinds the list view to the refreshed rows.
        activity.bateraiListView.setAdapter(adapter);

        activity.bateraiListView.setOnItemClickListener(new ProdukListItemClickListener2(this));
    }

    @Override
    protected String doInBackground(String... args) {
        // AsyncTask calls this on a worker thread.
        return loadProducts(args);
    }

    @Override
    protected void onPostExecute(String s) {
        // Called on the UI thread with the null result of doInBackground.
        showProducts(s);
    }
}
