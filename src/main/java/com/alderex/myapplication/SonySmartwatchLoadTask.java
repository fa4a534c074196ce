/*
 * The AsyncTask callbacks delegate to named methods: doInBackground runs loadProducts on a worker
 * thread, onPostExecute runs showProducts on the UI thread, and onProgressUpdate runs
 * updateProgress. loadProducts queries ViewProduct once, then for each row either decodes the
 * cached <IdProduct>.jpg or fetches GambarList from tbProduct, and appends a ProductItem to
 * loaded. showProducts then copies loaded into activity.products and binds that list to the
 * ListView activity.productList with a click listener. The worker thread writes the activity's
 * image and imageBytes fields as scratch space for each fetched image.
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
 * Loads enabled SONY 'SMARTWATCH' rows from ViewProduct off the UI thread, caches each image as a
 * JPEG file, then binds the list.
 */
public class SonySmartwatchLoadTask extends AsyncTask<String, String, String> {
    final Intent intent;
    final String email;
    /**
     * English grouping uses commas and rows swap them for dots, so 1500000 becomes "1,500,000" and
     * then "1.500.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    final ProdukSony activity;
    /**
     * Built over activity.products, the list that showProducts fills.
     */
    ProdukAdapter adapter;
    /**
     * Only loadProducts writes it, on the worker thread; AsyncTask makes those writes visible to
     * onPostExecute.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public SonySmartwatchLoadTask(ProdukSony activity) {
        this.activity = activity;
        // The other ProdukSony tasks build on the same activity.products and productList, so
        // whichever finishes last decides the list shown.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // This is null when the launching intent has no "Email" extra; it is passed on unchanged.
        email = intent.getStringExtra("Email");
    }

    /**
     * Runs on the UI thread before loadProducts starts.
     */
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Must run off the UI thread: it does database and file I/O and blocks until every row has
     * been read.
     */
    protected String loadProducts(String... args) {
        File extStore = Environment.getExternalStorageDirectory();

        // Product images are cached on external storage
        File dir = new File(extStore.toString() + "/Android/Data", "com.waw.app");

        if (!dir.exists()) {
            dir.mkdirs();
        }

        // A null connection makes createStatement throw; the catch logs the error and the list
        // comes out empty.
        Connection myConn = activity.productHelper.connect();

        try {
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser," +
                    "HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SONY' " +
                    "and KategoriProduct='SMARTWATCH' and Enable='True'";
            Statement st = myConn.createStatement();
            ResultSet rs = st.executeQuery(query);

            while (rs.next()) {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                // getDouble gives 0 for a NULL price, which is shown as "0".
                double hargaUser = rs.getDouble("HargaUser");
                String idproduct = rs.getString("IdProduct");
                // The cache key is the product id alone. An existing file is reused, so a changed
                // GambarList is not fetched again while it exists.
                String fileName = rs.getString("IdProduct") + ".jpg";
                // For IdProduct "S10" the file is the directory path followed by "/S10.jpg".
                String path = dir.getPath() + File.separator + fileName;

                File imgFile = new File(path);

                if (imgFile.exists()) {
                    // decodeFile returns null for a file it cannot read, and the row is still
                    // listed without an image.
                    Bitmap cachedImage = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

                    loaded.add(new ProductItem(cachedImage, rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).
                            replaceAll(",", "."), priceFormat.format(hargaUser).
                            replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    // A separate query for each uncached product, issued on the same connection
                    // while rs stays open.
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement st2 = myConn.prepareStatement(query2);
                    st2.setString(1, idproduct);
                    ResultSet rs2 = st2.executeQuery();

                    // A product with no tbProduct row gets no list entry.
                    if (rs2.next()) {
                        // Flag 0 is Base64.DEFAULT. activity.image is shared and keeps the last
                        // fetched image.
                        String gambarList = rs2.getString("GambarList");
                        // Cleared first so that a NULL GambarList does not carry the previous
                        // product's image into this row.
                        activity.image = null;
                        if (gambarList != null) {
                            // Invalid Base64 throws IllegalArgumentException, which goes to the
                            // outer catch instead of skipping only this row.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(imgFile);
                                // Quality 100 re-encodes the decoded bitmap, so the file holds a
                                // JPEG even if GambarList held another format.
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Listed even when activity.image is null, so the row shows without a
                        // picture.
                        loaded.add(new ProductItem(activity.image, rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).
                                replaceAll(",", "."), priceFormat.format(hargaUser).
                                replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure ends the loop, and rows added before it are still shown.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (myConn != null) {
                try {
                    myConn.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * Only reached through onProgressUpdate.
     */
    protected void updateProgress(String... args) {
        super.onProgressUpdate(args);
    }

    /**
     * Runs on the UI thread via onPostExecute, after loadProducts has returned, including after a
     * caught failure.
     */
    protected void showProducts(String s) {
        // s is always null here and is not used.
        activity.progressBar.setVisibility(View.GONE);

        // Rows go into activity.products, so clearing first keeps a rerun from appending
        // to old rows.
        adapter.clear();
        activity.products.addAll(loaded);
        // Here productList is the ListView, while products is the list behind it.
        activity.productList.setAdapter(adapter);

        // The listener keeps this task so it can read the activity and email when a row is tapped.
        activity.productList.setOnItemClickListener(new SonySmartwatchItemClickListener(this));
    }

    @Override
    protected String doInBackground(String... args) {
        return loadProducts(args);
    }

    @Override
    protected void onPostExecute(String s) {
        showProducts(s);
    }

    @Override
    protected void onProgressUpdate(String... args) {
        updateProgress(args);
    }
}
