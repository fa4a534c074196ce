/*
 * Loads one product list in the background for a KategoriVrglasses screen. onPreExecute shows the
 * progress bar, doInBackground runs loadProducts off the UI thread to query the database and build
 * ProductItem rows, and onPostExecute passes to showProducts, which hides the bar and fills the
 * activity's list. Images come from a file cache on external storage named by product id; on a
 * miss the image column is read from the database, decoded from base64 and written to the cache.
 * Rows gather in loaded so the activity's products list is only changed on the UI thread.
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

public class LoadProductsTask3 extends AsyncTask<String, String, String> {

    final KategoriVrglasses activity;

    public LoadProductsTask3(KategoriVrglasses activity) {

        this.activity = activity;
        // The adapter is given the activity's own products list, the same list showProducts adds
        // the loaded rows to.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, this.activity.products);
        intent = this.activity.getIntent();
        // Read once when the task is built; getStringExtra gives null if the launching intent had
        // no "Email" extra, and that value is passed on as is.
        email = intent.getStringExtra("Email");
    }

    ProdukAdapter adapter;
    /**
     * Written only by the background work and read in showProducts; AsyncTask runs onPostExecute
     * after doInBackground returns, so the two never overlap.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping uses commas, which the calls below swap for dots: 1500000.0 formats as
     * 1,500,000 and is shown as 1.500.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    /**
     * Always returns null; the real output is the rows left in loaded, and an exception part way
     * keeps the rows already added.
     */
    protected String loadProducts(String... params) {

        File root = Environment.getExternalStorageDirectory();
        String root2 = root.toString();

        // The result of mkdirs is not checked; if the folder is missing, the cache write below
        // fails with an IOException that is caught per image.
        File myDir = new File(root2 + "/Android/Data", "com.waw.app");
        if (!myDir.exists()) {
            myDir.mkdirs();

        }

        // If this is null, createStatement throws, the catch logs it and loaded stays empty, so
        // the screen shows an empty list.
        Connection con = activity.helper.getConnection();
        Statement stmt;
        ResultSet rs;
        ResultSet rs1;

        File file;
        String path;

        try {
            stmt = con.createStatement();
            // Only enabled products of one fixed category and brand are read; the values are
            // literals in the query, so the same list comes back on every run.
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='VRGLASSES' and MerekProduct='ACER' and Enable='True'";
            rs = stmt.executeQuery(query);


            while (rs.next()) {
                // Prices are read as doubles and only formatted for display; in each ProductItem
                // the outlet price comes before the user price.
                double hargaoutlet = rs.getDouble("HargaOutlet");
                double hargauser = rs.getDouble("HargaUser");
                String IdProduct = rs.getString("IdProduct");
                String fileName = rs.getString("IdProduct") + ".jpg";
                // The cache file is named by the product id plus .jpg, so id 42 maps to 42.jpg in
                // the folder above.
                path = myDir.getPath() + File.separator + fileName;

                file = new File(path);

                // A cache hit skips the database image read; decodeFile returns null for a file it
                // can't decode, and the row is still added with that null image.
                if (file.exists()) {

                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

                    loaded.add(new ProductItem(
                            myBitmap,
                            rs.getString("NamaProduct"),
                            priceFormat.format(hargaoutlet).replaceAll(",", "."),
                            priceFormat.format(hargauser).replaceAll(",", "."),
                            rs.getString("NamaWarna"),
                            rs.getString("IdProduct")
                    ));

                } else {

                    // Each cache miss costs one extra query, with the id bound as a parameter
                    // rather than joined into the text.
                    String query1 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt1 = con.prepareStatement(query1);
                    stmt1.setString(1, IdProduct);
                    rs1 = stmt1.executeQuery();

                    // If no tbProduct row has this id, the product is left out of the list
                    // altogether.
                    if (rs1.next()) {


                        String gambarList = rs1.getString("GambarList");
                        // Reset first so a bitmap from the previous row never carries over when
                        // this row's image column is null.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Base64.decode throws IllegalArgumentException on bad input, which
                            // jumps to the outer catch and ends the loop, so later products are
                            // not loaded.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                // JPEG at quality 100; once written, a later run finds the file
                                // and decodes it instead of querying the image column.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }


                        // Added even when activity.bitmap is null, so the product shows without an
                        // image.
                        loaded.add(new ProductItem(
                                activity.bitmap,
                                rs.getString("NamaProduct"),
                                priceFormat.format(hargaoutlet).replaceAll(",", "."),
                                priceFormat.format(hargauser).replaceAll(",", "."),
                                rs.getString("NamaWarna"),
                                rs.getString("IdProduct")
                        ));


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

    protected void showProducts(String result) {

        // Hidden before the list work, so the bar goes away even when nothing was loaded.
        activity.progressBar.setVisibility(View.GONE);
        // Runs on the UI thread once loading is done. The adapter is attached only at this point.
        // Empties the adapter before any rows are added, so results from an earlier run are not
        // kept.
        adapter.clear();
        activity.products.addAll(loaded);
        // The adapter is set here on every run, replacing any adapter an earlier task attached.
        activity.productList.setAdapter(adapter);

        // The listener keeps this task to reach the activity and the email after loading ends.
        activity.productList.setOnItemClickListener(new ProductClickListener2(this));

    }



    @Override
    protected String doInBackground(String... params) {
        // Runs on a worker thread, so loadProducts must not touch views; its only output is the
        // loaded list.
        return loadProducts(params);
    }

    @Override
    protected void onPostExecute (String result) {
        showProducts(result);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts, so the bar is visible for the whole
        // load.
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}
