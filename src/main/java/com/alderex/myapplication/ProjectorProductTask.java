/*
 * Loads every enabled projector, of any brand, from the database in the background and shows them
 * in the activity's product list. loadProducts reads ViewProduct and gathers one ProductItem per
 * row in loaded. Each image is reused from a JPEG cache on external storage, or else fetched as
 * Base64 from tbProduct and then cached. onPreExecute shows the progress bar. onPostExecute calls
 * showResults on the UI thread, which hides the bar, appends the items to activity.products and
 * sets the adapter and a ProjectorItemClickListener. Progress callbacks are wired through
 * updateProgress, and image decoding overwrites the activity's bitmap and imageBytes fields.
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

public class ProjectorProductTask extends AsyncTask<String, String, String> {
    /**
     * This activity supplies the connector, product list, list view and progress bar. Its image
     * fields are written while loading.
     */
    final KategoriProyektor activity;
    /**
     * Built over activity.products, the list that showResults adds to.
     */
    ProdukAdapter adapter;
    /**
     * Filled only by loadProducts on the worker thread, and read in showResults after
     * doInBackground returns.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Groups thousands with commas, and loadProducts swaps them for dots.
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    /**
     * Keeps the Email extra of the activity's launch intent, which is null when it is absent.
     * ProjectorItemClickListener copies it.
     */
    public ProjectorProductTask(KategoriProyektor activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk,  activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Always returns null, and the products are collected in loaded. An exception stops the loop,
     * is printed, and keeps the items added so far.
     */
    protected String loadProducts(String...strings) {
        File mediaStorageDir = new File(
                Environment.getExternalStorageDirectory().toString() + "/Android/Data",
                "com.waw.app");
        // mkdirs may fail silently. The cache write then throws an IOException, which is caught,
        // and the item is still listed.
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        // A null connection throws at createStatement inside the try. The exception is printed,
        // finally skips closing, and nothing loads.
        Connection connection = this.activity.connector.getConnection();

        try {

            Statement statement = connection.createStatement();
            // No brand filter is applied: every row with category PROYEKTOR and Enable equal to
            // the string True is read.
            ResultSet resultSet = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='PROYEKTOR' and Enable='True'");

            while (resultSet.next()){

                double hargaUser,hargaOutlet;
                String idproduct;

                hargaOutlet = resultSet.getDouble("HargaOutlet");
                hargaUser = resultSet.getDouble("HargaUser");
                idproduct = resultSet.getString("IdProduct");
                // The cache file is the product id plus .jpg, so id P01 is stored as P01.jpg.
                String filename = resultSet.getString("IdProduct")+".jpg";
                File imgFile = new File(mediaStorageDir.getPath() + File.separator + filename);

                // A cached file is decoded without querying tbProduct. If decoding fails, the item
                // is listed with a null bitmap.
                if (imgFile.exists()){
                    Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    String idProduct = resultSet.getString("IdProduct");
                    String namaproduct = resultSet.getString("NamaProduct");
                    String namawarna = resultSet.getString("NamaWarna");
                    // Worked example: 1500000.0 gives 1,500,000 and then 1.500.000. A fraction
                    // keeps its dot, so 1234.5 gives 1.234.5.
                    String hargatokosaja =numberFormat.format(hargaOutlet).replaceAll(",", ".");
                    String hargatotal =numberFormat.format(hargaUser).replaceAll(",", ".");
                    loaded.add(new ProductItem(bitmap,namaproduct,hargatokosaja,hargatotal,namawarna,idProduct));
                }else{
                    // Image not cached yet: load it from the database and store it locally
                    PreparedStatement statement2 = connection.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    statement2.setString(1, idproduct);
                    ResultSet resultSet2 = statement2.executeQuery();

                    // When tbProduct has no row for this id, the product gets no item.
                    if(resultSet2.next()){
                        String gambarList = resultSet2.getString("GambarList");
                        // Cleared first, so a null GambarList does not leave an earlier product's
                        // image in place.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            // Held on the activity, so the last fetched image stays there. An
                            // undecodable image gives null and is not cached.
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(imgFile);
                                // Saved as JPEG at quality 100, so later loads find it and use the
                                // cached branch.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        String idProduct = resultSet.getString("IdProduct");
                        String namaproduct = resultSet.getString("NamaProduct");
                        String namawarna = resultSet.getString("NamaWarna");
                        String hargatokosaja =numberFormat.format(hargaOutlet).replaceAll(",", ".");
                        String hargatotal =numberFormat.format(hargaUser).replaceAll(",", ".");
                        // The image may be null when GambarList was absent or would not decode.
                        loaded.add(new ProductItem(activity.bitmap,namaproduct,hargatokosaja,hargatotal,namawarna,idProduct));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (connection != null) {
                try {
                    connection.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // This null is what onPostExecute passes to showResults, which ignores it.
        return null;
    }

    /**
     * Runs on the UI thread after loading. Items are appended to activity.products before the
     * adapter and listener are attached.
     */
    protected void showResults(String s) {
        activity.progressBar.setVisibility(View.GONE);
        activity.products.addAll(loaded);
        activity.productListView.setAdapter(adapter);
        activity.productListView.setOnItemClickListener(new ProjectorItemClickListener(this));
    }

    /**
     * Calls AsyncTask's own onProgressUpdate rather than this class's override, so the two methods
     * do not call each other in a loop.
     */
    protected void updateProgress(String... strings) {
        super.onProgressUpdate(strings);
    }

    @Override
    protected String doInBackground(String... strings) {
        // Runs on a worker thread, so views are left alone here.
        return loadProducts(strings);
    }

    @Override
    protected void onPostExecute(String s) {
        showResults(s);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the bar is visible while data loads.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Each progress update is routed through updateProgress to the base implementation.
     */
    @Override
    protected void onProgressUpdate(String... strings) {
        updateProgress(strings);
    }
}
