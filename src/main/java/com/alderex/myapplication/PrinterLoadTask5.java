/*
 * Loads the enabled products of category PRINTER for one fixed brand off the UI thread and shows
 * them in the activity's list. onPreExecute shows the progress bar. doInBackground runs
 * loadProducts, which turns each database row into a ProductItem with its image. onPostExecute
 * then runs showProducts on the UI thread, which hides the bar, fills activity.productList and
 * attaches the adapter and click listener. Images are cached as JPEG files named by product ID on
 * external storage, so later runs read the file instead of the database.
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

public class PrinterLoadTask5 extends AsyncTask<String, String, String> {
    final ProdukOppo activity;
    ProdukAdapter adapter;
    /**
     * Written only by loadProducts on the worker thread and read by showProducts after it returns,
     * so the two never touch it at the same time.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * The English locale groups thousands with commas, and loadProducts turns those commas into
     * dots.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    /**
     * The adapter is built on activity.productList, which showProducts fills.
     */
    public PrinterLoadTask5(ProdukOppo activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        // Null if the launching intent had no Email extra; the click listener passes it on
        // unchanged.
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... params) {
        // If the folder cannot be made, no cached file is found and each write fails into the
        // IOException catch, so products are still listed, just not cached.
        File appStorageDir = Environment.getExternalStorageDirectory();
        File mediaStorageDir = new File(appStorageDir.toString() + "/Android/Data", "com.waw.app");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }

        // A null connection makes createStatement throw; the outer catch absorbs it and the list
        // shows empty.
        Connection conn = activity.connector.connect();
        String query = null;
        try {
            Statement stmt = conn.createStatement();
            // Enable is compared as the text 'True', so only rows holding exactly that string are
            // read.
            query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='OPPO' and KategoriProduct='PRINTER' and Enable='True'";
            ResultSet cs = stmt.executeQuery(query);
            while (cs.next()) {
                // getDouble returns 0 for a SQL NULL price, which then shows as "0".
                final double HargaStokis = cs.getDouble("HargaOutlet");
                final double HargaToko = cs.getDouble("HargaUser");
                final String idProduct = cs.getString("IdProduct");

                // A product with ID P01 is cached as P01.jpg in the folder above.
                String fileName = cs.getString("IdProduct") + ".jpg";
                String fileLoc = mediaStorageDir.getPath() + File.separator + fileName;

                File file = new File(fileLoc);
                if (file.exists()) {
                    // decodeFile returns null for a file it cannot read, and the item is then
                    // listed without an image.
                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    // Price example: 1250000.0 formats as 1,250,000, and the replacement makes it
                    // 1.250.000.
                    loaded.add(new ProductItem(myBitmap, cs.getString("NamaProduct"), priceFormat.format(HargaStokis).replaceAll(",", "."), priceFormat.format(HargaToko).replaceAll(",", "."), cs.getString("NamaWarna"), cs.getString("IdProduct")));
                } else {
                    // Image not cached yet: load it from the database and store it as a JPEG file
                    query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt2 = conn.prepareStatement(query);
                    stmt2.setString(1, idProduct);
                    ResultSet cs2 = stmt2.executeQuery();
                    // If tbProduct has no row for this ID, the product is skipped and not listed
                    // at all.
                    if (cs2.next()) {
                        // Each uncached row overwrites these activity
                        // fields.
                        String gambarList = cs2.getString("GambarList");
                        // Cleared first so that a null GambarList does not reuse the bitmap from
                        // an earlier row.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException into the outer
                            // catch, which ends the whole loop.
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
                        // Added whether or not the image decoded or the file was written, so the
                        // bitmap may be null.
                        loaded.add(new ProductItem(activity.productBitmap, cs.getString("NamaProduct"), priceFormat.format(HargaStokis).replaceAll(",", "."), priceFormat.format(HargaToko).replaceAll(",", "."), cs.getString("NamaWarna"), cs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure stops reading further rows, but items already in loaded stay there and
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
        // The result is always null, and showProducts does not use it.
        return null;
    }

    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // The adapter is cleared before the loaded items are appended to activity.productList, the
        // list the adapter was built on.
        adapter.clear();
        activity.productList.addAll(loaded);
        activity.productListView.setAdapter(adapter);
        // The listener gets this task so it can reach the activity and the email when a row is
        // tapped.
        activity.productListView.setOnItemClickListener(new PrinterItemClickListener10(this));
    }

    protected void updateProgress(String... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected String doInBackground(String... params) {
        return loadProducts(params);
    }

    @Override
    protected void onPostExecute(String s) {
        showProducts(s);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts; showProducts hides the bar again.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        updateProgress(values);
    }
}
