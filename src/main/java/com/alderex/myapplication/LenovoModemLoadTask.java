/*
 * Fills the modem category screen with one brand's enabled products through the AsyncTask steps:
 * onPreExecute shows the progress bar, doInBackground runs loadProducts on a worker thread, and
 * onPostExecute passes control to showProducts on the UI thread. loadProducts reads product rows
 * over a JDBC connection from the activity's connector and collects them in the loaded list, while
 * only showProducts touches the list view. A row's image comes from a JPEG file named after
 * IdProduct when that file exists, otherwise from tbProduct, and a fetched image is written to
 * that file. The click listener attached at the end reads the task's activity and email fields.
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
 * Loads the enabled LENOVO modems in the background for the category list and caches each product
 * image as a JPEG on external storage.
 */
public class LenovoModemLoadTask extends AsyncTask{
    /**
     * The task reads and writes this screen's connector, progress bar, list view and products
     * list, and uses its image and imageBytes fields as scratch space during loadProducts.
     */
    final KategoriModem activity;

    /**
     * Built once in the constructor over activity.products, so showProducts only has to fill that
     * list and attach the adapter.
     */
    ProdukAdapter adapter;
    /**
     * Filled on the worker thread and read only in showProducts, which runs after doInBackground
     * has returned.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * The Email extra of the intent that opened the activity, null if it has none; the click
     * listener passes it on to the detail screen.
     */
    final String email;
    /**
     * English grouping uses commas, e.g. 1500000.0 formats as "1,500,000"; the callers then swap
     * the commas for dots.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    /**
     * Binds the adapter to the activity's products list and reads the email extra once, when the
     * task is created.
     */
    public LenovoModemLoadTask(KategoriModem activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }
    /**
     * The result is always null, so rows reach the UI only through loaded. Any exception in the
     * try ends the loop, and rows added before it stay in loaded and are still shown.
     */
    protected String loadProducts(String... params){
        String query = "",query1 ="";
        File root = Environment.getExternalStorageDirectory();
        // The cache folder sits under Android/Data on the external storage root.
        File cacheDir = new File(root.toString() + "/Android/Data", "com.waw.app");
        // Creates the folder tree on first use; if it cannot be made, opening the cache file
        // throws an IOException and the product is listed anyway.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // One connection serves the product query and every per-row image query; the finally block
        // closes it whatever happens.
        Connection con = activity.connector.connect();
        try{
            // The WHERE clause fixes the category, the brand and Enable='True'; the other load
            // tasks in this package use the same query with another MerekProduct value.
            query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='MODEM' and MerekProduct='LENOVO' and Enable='True'";

            Statement stmt = con.createStatement();
            ResultSet rs = stmt.executeQuery(query);

            // One pass per matching row; when none match, loaded stays empty.
            while (rs.next()) {
                // getDouble reads a SQL NULL as 0.0, which then displays as "0".
                double modalPrice = rs.getDouble("HargaOutlet");
                double sellPrice = rs.getDouble("HargaUser");

                String id = "";
                id = rs.getString("IdProduct");
                Bitmap tempImage;

                // For example, IdProduct "P01" gives the file P01.jpg in cacheDir, so each product
                // has at most one cached image.
                String fileName = rs.getString("IdProduct")+".jpg";
                String pathFile = cacheDir.getPath() + File.separator + fileName;

                File targetFile = new File(pathFile);

                // use the cached image if present, otherwise fetch it from the database and cache it
                if(targetFile.exists()){
                    // decodeFile returns null for a file it cannot decode; the product is then
                    // listed without an image and the file is not rewritten.
                    tempImage=BitmapFactory.decodeFile(targetFile.getAbsolutePath());
                    // ProductItem takes the image, NamaProduct, the formatted modal price, the
                    // formatted sell price, NamaWarna and IdProduct in that order; e.g. 1500000.0
                    // becomes "1,500,000" and then "1.500.000".
                    loaded.add(new ProductItem(tempImage,rs.getString("NamaProduct"),priceFormat.format(modalPrice).replaceAll(",","."),priceFormat.format(sellPrice).replaceAll(",","."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                }
                else{
                    // The id is bound as a parameter through setString, not joined into the SQL
                    // text.
                    query1="select IdProduct,GambarList from tbProduct where IdProduct=?";

                    PreparedStatement imageStmt = con.prepareStatement(query1);
                    imageStmt.setString(1, id);
                    ResultSet imageRs = imageStmt.executeQuery();
                    // With no tbProduct row for the id, the product is left out of the list
                    // entirely; a row whose image is null is still listed.
                    if(imageRs.next()){
                        String gambarList = imageRs.getString("GambarList");
                        // Reset for each row so that a null GambarList cannot leave the previous
                        // product's bitmap in activity.image to be listed or cached under this id.
                        activity.image = null;
                        if (gambarList != null) {
                            // Base64.decode throws IllegalArgumentException on malformed input,
                            // and the outer catch takes it, ending the whole load.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            // decodeByteArray returns null for bytes it cannot read, which skips
                            // the caching below.
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes,0,activity.imageBytes.length);
                        }
                        // Stores the decoded bitmap re-encoded at JPEG quality 100, so the next
                        // load reads this file instead of querying tbProduct.
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
                                activity.image.compress(Bitmap.CompressFormat.JPEG,100,fileOutputStream);
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Same field order as the cached branch; activity.image may be null here,
                        // which gives an item with no image.
                        loaded.add(new ProductItem(activity.image,rs.getString("NamaProduct"),priceFormat.format(modalPrice).replaceAll(",","."),priceFormat.format(sellPrice).replaceAll(",","."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }
                }
            }

        }
        catch (Exception ex){
            // The error is only printed; onPostExecute still runs and shows whatever loaded holds.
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
        // showProducts does not read this value.
        return null;
    }
    /**
     * Runs on the UI thread once loadProducts has returned, so touching the views here is allowed.
     */
    protected void showProducts(String output){
        activity.progressBar.setVisibility(View.GONE);
        // Clears the adapter before the new rows go into activity.products, the list the adapter
        // was built over.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // Passing this task gives the listener the activity and email it forwards to the detail
        // screen.
        activity.productList.setOnItemClickListener(new LenovoModemItemClickListener(this));
    }
    @Override
    protected Object doInBackground(Object[] params) {
        return loadProducts((String[]) params);
    }

    /**
     * output is always null here, so the String cast cannot fail.
     */
    @Override
    protected void onPostExecute(Object output) {
        showProducts((String)output);
    }

    /**
     * Runs on the UI thread before doInBackground, so the progress bar is visible for the whole
     * load.
     */
    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}
