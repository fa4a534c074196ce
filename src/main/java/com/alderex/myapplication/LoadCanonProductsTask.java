/*
 * Fills the product screen with every enabled CANON item, whatever its category; this is the load
 * FilterCanonAllListener starts. loadProducts runs on a worker thread and, for each row, reads the
 * IdProduct.jpg cache file or falls back to decoding the Base64 GambarList column and saving it as
 * that file. The collected items wait in loaded until onPostExecute, on the UI thread, passes them
 * to showResults. The background pass writes into the activity's productBitmap and imageBytes, and
 * CanonItemClickListener later reads this task's activity and email.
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
 * Loads all enabled CANON products in the background. It then puts them into activity.products and
 * attaches the list adapter and the row click listener on the UI thread.
 */
public class LoadCanonProductsTask extends AsyncTask{
    final ProdukCanon activity;
    /**
     * Holds activity.products as its backing list, so items added there in showResults appear in
     * the list view.
     */
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * For a price of 125000.0 the English format gives 125,000, and the comma-to-dot swap shows it
     * as 125.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public LoadCanonProductsTask(ProdukCanon activity) {
        super();
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Captured at construction. A missing Email extra leaves it null, and it is passed on
        // unchanged to the detail screen.
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... args) {
        final File root = Environment.getExternalStorageDirectory();
        final File folder = new File(root.toString()+"/Android/Data", "com.waw.app");

        if (!folder.exists()) {
            folder.mkdirs();
        }

        // A null connection is handled only by the broad catch: createStatement throws, the stack
        // trace is printed, and nothing is loaded.
        Connection conn = activity.connector.getConnection();
        try{
            Statement stmt1 = conn.createStatement();
            ResultSet rs1;
            // Category is not part of the filter, so this returns every enabled CANON product.
            rs1 = stmt1.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='CANON' and Enable='True'");
            while (rs1.next()){
                final double priceOutlet = rs1.getDouble("HargaOutlet");
                final double priceToko = rs1.getDouble("HargaUser");
                final String idProduct = rs1.getString("IdProduct");

                final String gambar = rs1.getString("IdProduct")+".jpg";
                final String destinationFile = folder.getPath() + File.separator + gambar;

                File imageFile = new File(destinationFile);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (imageFile.exists()) {
                    final Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,
                            rs1.getString("NamaProduct"), priceFormat.format(priceOutlet).replaceAll(",","."),priceFormat.format(priceToko).replaceAll(",","."),rs1.getString("NamaWarna"),rs1.getString("IdProduct")));
                }else{
                    final String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement gambarStmt = conn.prepareStatement(imageQuery);
                    gambarStmt.setString(1, idProduct);
                    ResultSet gambarRS = gambarStmt.executeQuery();
                    if (gambarRS.next()){
                        String gambarBase64 = gambarRS.getString("GambarList");
                        // Reset per row so a null GambarList cannot reuse a bitmap decoded for an
                        // earlier product.
                        activity.productBitmap = null;
                        if (gambarBase64 != null){
                            // A malformed Base64 value throws IllegalArgumentException, stopping
                            // the loop through the outer catch; earlier rows are kept.
                            activity.imageBytes = Base64.decode(gambarBase64,Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes,0,activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null){
                            try {
                                final FileOutputStream fos = new FileOutputStream(imageFile);
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Listed even if caching failed or decoding gave null, so the row can have
                        // no picture. Products missing from tbProduct are not listed.
                        loaded.add(new ProductItem(activity.productBitmap,
                                rs1.getString("NamaProduct"), priceFormat.format(priceOutlet).replaceAll(",","."),priceFormat.format(priceToko).replaceAll(",","."),rs1.getString("NamaWarna"),rs1.getString("IdProduct")));
                    }
                }
            }
        }catch (Exception e){
            // A failure partway through keeps the products already in loaded, and showResults
            // still shows them.
            e.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if (conn != null){
                try{
                    conn.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadProducts((String[])params);
    }

    protected void showResults(String result){
        activity.progressBar.setVisibility(View.GONE);
        // Runs before the add, unlike in LoadCanonAppendProductsTask, which has no clear step.
        adapter.clear();
        activity.products.addAll(loaded);
        // A new adapter and listener are attached on every load, replacing the ones set by any
        // earlier task.
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new CanonItemClickListener(this));
    }

    @Override
    protected void onPostExecute(Object result) {
        // Called on the UI thread only after loadProducts has returned, so loaded is complete
        // here.
        showResults((String) result);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    protected void updateProgress(String... progress){
        super.onProgressUpdate(progress);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((String[])values);
    }
}
