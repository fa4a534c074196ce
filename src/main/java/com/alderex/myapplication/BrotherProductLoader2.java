/*
 * Loads the enabled MICROSD products of brand BROTHER from the database and shows them in the
 * activity's list as an AsyncTask. onPreExecute shows the progress bar. doInBackground runs
 * loadProducts on a worker thread, which fills loaded and caches each product image as a JPEG file
 * on external storage. onPostExecute then runs showProducts on the UI thread, which moves loaded
 * into activity.products and attaches the adapter and a click listener. That listener reads the
 * activity and email back from this object.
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
 * This is a raw AsyncTask, so params and the result travel as plain Object and the callbacks below
 * cast them.
 */
public class BrotherProductLoader2 extends AsyncTask {

    ProdukAdapter adapter;
    /**
     * Only loadProducts fills this list, on the worker thread. showProducts reads it after
     * doInBackground has returned, so the list is complete by then.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * English formatting groups with commas, which the loader turns into dots. For example,
     * 150000.0 formats as "150,000" and is shown as "150.000".
     */
    final NumberFormat numberFormat;
    final KategoriMicrosd activity;
    /**
     * Taken from the "Email" extra of the intent that started the activity. It is null if that
     * extra is absent, and is passed on unchanged to the detail screen.
     */
    final String email;

    public BrotherProductLoader2(KategoriMicrosd activity){
        // The adapter wraps activity.products itself, so rows added after loading show up once it
        // is attached in showProducts.
        this.adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        this.intent = activity.getIntent();
        this.email = intent.getStringExtra("Email");
        this.numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
        this.activity = activity;
    }

    /**
     * params is not read because brand and category are fixed in the query. This method always
     * returns null.
     */
    protected String loadProducts(String... params){
        File path = Environment.getExternalStorageDirectory();
        // Holds one cached image per product, named IdProduct plus ".jpg". If this directory
        // cannot be created, the cache write below fails with an IOException and the item is still
        // listed.
        File dir = new File(path.toString() + "/Android/Data", "com.waw.app");
        if (!(dir.exists())) {
            dir.mkdirs();
        }
        // If this returns null, createStatement throws inside the try and the catch prints it, so
        // nothing is loaded; the finally block then skips close.
        Connection connection = activity.connector.getConnection();
        try{
            Statement statement = connection.createStatement();
            ResultSet result = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='MICROSD' and MerekProduct='BROTHER' and Enable='True'");
            // Any exception inside this loop ends it. Rows already added to loaded stay and are
            // still shown.
            while (result.next()) {
                double HargaJual = result.getDouble("HargaOutlet");
                double HargaUser = result.getDouble("HargaUser");
                String IdProduct = result.getString("IdProduct");
                String fileid = result.getString("IdProduct");
                String filename = fileid + ".jpg";
                String filePath = dir.getPath() + File.separator + filename;
                File file = new File(filePath);
                // Use the cached image if present, otherwise fetch it from the database and cache it
                if (file.exists()) {
                    // decodeFile yields null for a file it cannot decode, and the item is still
                    // added with a null image.
                    Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bmp,result.getString("NamaProduct"),numberFormat.format(HargaJual).replaceAll(",", "."),numberFormat.format(HargaUser).replaceAll(",", "."), result.getString("NamaWarna"),result.getString("IdProduct")));
                }
                else{
                    String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement2 = connection.prepareStatement(query);
                    statement2.setString(1, IdProduct);
                    // Each cache miss costs one extra query on the same connection.
                    ResultSet result2 = statement2.executeQuery();

                    // A product with no row in tbProduct is left out of the list entirely.
                    if (result2.next()) {
                        String gambarList = result2.getString("GambarList");
                        // Reset for each product so that a null GambarList cannot carry the
                        // previous product's bitmap into this item. image and imageBytes live on
                        // the activity and are written here from the worker thread.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(file);

                                // Writes the image as a JPEG at quality 100, so the next load of
                                // this product takes the file branch above.
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added even when activity.image is null, in which case the row has no
                        // picture.
                        loaded.add(new ProductItem(activity.image,result.getString("NamaProduct"),numberFormat.format(HargaJual).replaceAll(",", "."),numberFormat.format(HargaUser).replaceAll(",", "."), result.getString("NamaWarna"),result.getString("IdProduct")));
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if (connection != null){
                try{
                    connection.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
    /**
     * Runs on the UI thread through onPostExecute. result is always null here and is not read.
     */
    protected void showProducts(String result){
        activity.progressBar.setVisibility(View.GONE);
        // Clearing before the append keeps rows from an earlier load from staying in front of
        // these.
        this.adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(this.adapter);
        activity.productList.setOnItemClickListener(new BrotherItemClickListener2(this));
    }
    protected Object doInBackground(Object[] params) {
        // The cast requires the execute arguments to arrive as a String array.
        return this.loadProducts((String[]) params);
    }
    protected void onPostExecute(Object result) {
        this.showProducts((String) result);
    }
    protected void onPreExecute(){
        // Runs on the UI thread before doInBackground starts; showProducts hides the bar again.
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}
