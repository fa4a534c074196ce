/*
 * Fetches enabled products of brand 'LG' in category 'ANTIGORES' on a background thread and lists
 * them in ProdukLg. onPreExecute shows the progress bar, doInBackground runs loadProducts, and
 * onPostExecute runs showProducts. loadProducts builds the loaded list and saves each missing
 * image as a JPEG in a directory on external storage. showProducts hides the bar, adds loaded to
 * activity.products, sets the adapter and installs LgAntigoresItemClickListener. Each image
 * fetched from the database passes through the activity's bitmap and imageBytes fields.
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

public class LgAntigoresLoadTask extends AsyncTask {

    final ProdukLg activity;
    ProdukAdapter adapter;
    /**
     * Holds rows built off the UI thread until showProducts adds them to activity.products.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Groups digits with commas, e.g. 7500.0 becomes "7,500", later rewritten as "7.500".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public LgAntigoresLoadTask(ProdukLg produkLg) {
        this.activity = produkLg;
        // Built over activity.products, so it shows whatever showProducts adds there.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, this.activity.products);
        intent = activity.getIntent();
        // Taken from the intent that started ProdukLg. It is null if that intent has no "Email"
        // extra.
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);

    }

    protected String loadProducts(String... strings) {
        Bitmap bitmap;
        File imgFile;
        File directory = Environment.getExternalStorageDirectory();
        File privatedirectory = new File(directory.toString() + "/Android/Data", "com.waw.app");
        // The result of mkdirs is ignored. A missing directory only makes the later cache write
        // throw, and that exception is caught.
        if (!privatedirectory.exists()) {
            privatedirectory.mkdirs();
        }
        // If connect returns null, the next line throws inside the try, and the task finishes with
        // nothing loaded.
        Connection con = this.activity.productHelper.connect();
        Statement stmt = null;
        ResultSet rs;
        try {
            stmt = con.createStatement();
            // Rows must match brand, category and the text 'True' in Enable.
            rs = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='LG' and " +
                    "KategoriProduct='ANTIGORES' and Enable='True'");
            while (rs.next()) {
                double hargatoko = rs.getDouble("HargaOutlet");
                double harga = rs.getDouble("HargaUser");
                String id = rs.getString("IdProduct");
                // Each image is cached under its product id, e.g. "B07.jpg" for id "B07".
                String pictName = rs.getString("IdProduct") + ".jpg";
                String pictPath = privatedirectory.getPath() + File.separator + pictName;
                imgFile = new File(pictPath);
                // When a cached file exists, no image query is made. An undecodable file yields a
                // null bitmap, and the row is still listed.
                if (imgFile.exists()) {
                    bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    // Price strings use dots for grouping: 7500.0 gives "7,500", then "7.500".
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), numberFormat.format(hargatoko).replaceAll(",", "."), numberFormat.format(harga).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    // Not cached yet: load the image from the database and save it
                    String myQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStmt = con.prepareStatement(myQuery);
                    imageStmt.setString(1, id);
                    ResultSet imageRs = imageStmt.executeQuery();
                    // If tbProduct has no row for this id, the product is not added.
                    if (imageRs.next()) {
                        String gambarList = imageRs.getString("GambarList");
                        // Reset so a row with null GambarList does not carry the previous row's
                        // image.
                        this.activity.bitmap = null;
                        if (gambarList != null) {
                            // Invalid Base64 throws IllegalArgumentException. The outer catch then
                            // ends the loop, keeping rows already loaded.
                            this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            this.activity.bitmap = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (this.activity.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(imgFile);
                                this.activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(this.activity.bitmap, rs.getString("NamaProduct"), numberFormat.format(hargatoko).replaceAll(",", "."), numberFormat.format(harga).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // Ends the whole load at the first failure. Rows collected so far are still shown.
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
        // Always null. showProducts does not read it.
        return null;
    }

    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        // Adds this query's rows to the list the adapter wraps.
        this.activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new LgAntigoresItemClickListener(this));

    }

    protected void reportProgress(String... values) {
        // Forwards to the AsyncTask base method.
        super.onProgressUpdate(values);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast relies on execute having been given a String[], which raw AsyncTask passes
        // through unchanged.
        return loadProducts((String[]) params);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        // Succeeds only if publishProgress received a String[].
        reportProgress((String[]) values);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }
}
