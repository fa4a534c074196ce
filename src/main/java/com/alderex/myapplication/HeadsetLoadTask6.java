/*
 * Loads the enabled SANDISK HEADSET products over JDBC on a worker thread and shows them in the
 * activity's list. onPreExecute shows the progress bar, and doInBackground runs loadProducts,
 * which builds one ProductItem per row into loaded. onPostExecute then runs showProducts, which
 * hides the bar, moves loaded into activity.productList, attaches the adapter and installs
 * HeadsetItemClickListener16. Images come from a JPEG cache on external storage, or else from
 * Base64 text in tbProduct, which is then cached. Decoded bytes and bitmaps pass through the
 * activity's imageBytes and productBitmap fields.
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
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HeadsetLoadTask6 extends AsyncTask<String, String, String> {

    /**
     * The screen whose connector, product list, list view and progress bar this task reads and
     * writes; the click listener also starts DetailProduct from it.
     */
    final ProdukSandisk activity;
    /**
     * Built over activity.productList, the same list that showProducts later fills with the loaded
     * rows.
     */
    ProdukAdapter adapter;
    /**
     * Written only on the worker thread in loadProducts and read only in showProducts, which
     * AsyncTask runs after doInBackground has returned.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Read once from the launching intent; it is null when that intent had no Email extra, and the
     * click listener then forwards null.
     */
    final String email;
    /**
     * English grouping uses commas, which loadProducts swaps for dots: 349000.0 formats as 349,000
     * and is shown as 349.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);


    /**
     * Takes the email and creates the adapter up front, so both exist before the task executes.
     */
    public HeadsetLoadTask6(ProdukSandisk activity) {
        this.activity = activity;
        this.adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        this.intent = activity.getIntent();
        this.email = intent.getStringExtra("Email");
    }

    /**
     * Always returns null; the real output is what was gathered in loaded, which stops growing at
     * the first exception.
     */
    protected String loadProducts(String... params) {
        File root2 = Environment.getExternalStorageDirectory();
        // If this directory cannot be created, opening a cache file below throws an IOException,
        // which the inner catch absorbs, so products still list uncached.
        File myDir2 = new File(root2.toString() + "/Android/Data", "com.waw.app");

        if (!myDir2.exists()) {
            myDir2.mkdirs();
        }

        // If this yields null, the first query throws inside the try and the catch prints it. The
        // finally then skips close, and loaded stays empty.
        final Connection con = this.activity.connector.getConnection();
        // Only rows whose brand is SANDISK, whose category is HEADSET and whose Enable column
        // holds the text True are listed.
        final String queryStatement1 = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SANDISK' and KategoriProduct='HEADSET' and Enable='True'";

        try {
            // The per-row image lookups below reuse this connection while this result set is still
            // open.
            ResultSet resultSet1 = con.createStatement().executeQuery(queryStatement1);

            while (resultSet1.next()) {

                double outlet = resultSet1.getDouble("HargaOutlet");
                double user = resultSet1.getDouble("HargaUser");
                String id = resultSet1.getString("IdProduct");
                String idGambar = resultSet1.getString("IdProduct") + ".jpg";
                // Each image is cached under its product id, so id A12 maps to A12.jpg in the
                // cache directory, and the next load reads that file instead of querying
                // tbProduct.
                String filename = myDir2.getPath() + File.separator + idGambar;
                File file = new File(filename);

                // Use the cached image if present; otherwise load it from the database and cache it
                if (file.exists()) {
                    // decodeFile returns null for a corrupt or unreadable file; the product is
                    // still added, just without a bitmap.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    // The outlet price and then the user price are each formatted with
                    // priceFormat, with commas turned into dots.
                    loaded.add(new ProductItem(bitmap, resultSet1.getString("NamaProduct"), priceFormat.format(outlet).replaceAll(",", "."), priceFormat.format(user).replaceAll(",", "."), resultSet1.getString("NamaWarna"), resultSet1.getString("IdProduct")));
                } else {
                    // Runs only on a cache miss, so each uncached product costs one extra query.
                    final String queryStatement2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement2 = con.prepareStatement(queryStatement2);
                    statement2.setString(1, id);
                    ResultSet resultSet2 = statement2.executeQuery();

                    // When tbProduct has no row for this id, nothing is added and the product is
                    // left out of the list.
                    if (resultSet2.next()) {

                        String gambarList = resultSet2.getString("GambarList");
                        // Reset for every row so that an earlier product's bitmap is never
                        // attached to one whose GambarList is null.
                        this.activity.productBitmap = null;
                        if (gambarList != null) {
                            // Base64.decode throws IllegalArgumentException on malformed text,
                            // which reaches the outer catch and ends the loop.
                            this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            this.activity.productBitmap = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (this.activity.productBitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(file);
                                // Re-encoded as JPEG at quality 100, so the cached file matches
                                // its .jpg name whatever format the stored bytes had.
                                this.activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // productBitmap is null here when GambarList was null or would not decode.
                        loaded.add(new ProductItem(this.activity.productBitmap, resultSet1.getString("NamaProduct"), priceFormat.format(outlet).replaceAll(",", "."), priceFormat.format(user).replaceAll(",", "."), resultSet1.getString("NamaWarna"), resultSet1.getString("IdProduct")));
                    }
                }
            }

        } catch (Exception ex) {
            // Products added before the failure stay in loaded and are still shown; the remaining
            // rows are dropped.
            ex.printStackTrace();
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
     * Hands progress values on to AsyncTask's own onProgressUpdate.
     */
    protected void reportProgress(String... params) {
        super.onProgressUpdate(params);
    }

    /**
     * Runs on the UI thread through onPostExecute; the result argument is not read.
     */
    protected void showProducts(String result) {
        this.activity.progressBar.setVisibility(View.GONE);
        // Cleared before the loaded rows are added to activity.productList, the list the adapter
        // was built over.
        this.adapter.clear();
        this.activity.productList.addAll(loaded);
        // The adapter is attached only after the list has been filled, so the list view draws the
        // new rows.
        this.activity.productListView.setAdapter(this.adapter);
        // The listener keeps this task so it can reach the activity and the email when a row is
        // tapped.
        this.activity.productListView.setOnItemClickListener(new HeadsetItemClickListener16(this));
    }

    @Override
    protected String doInBackground(String... params) {
        // Worker thread: all database and file work runs here, off the UI thread.
        return loadProducts(params);
    }

    @Override
    protected void onPostExecute(String result) {
        // UI thread, after doInBackground has finished.
        showProducts(result);
    }

    @Override
    protected void onPreExecute() {
        // UI thread, before doInBackground; the bar stays visible until showProducts hides it.
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        reportProgress(values);
    }
}
