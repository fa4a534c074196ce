/*
 * Loads enabled ACER earphone products on a background thread and shows them in the
 * KategoriEarphone list. For each product row it decodes a cached JPEG from external storage if
 * one exists. Otherwise it reads a Base64 image from tbProduct, decodes it, writes it to the cache
 * and lists the product. Items collect in a private list and reach activity.productList only in
 * showProducts, which also installs the click listener for the detail screen.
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
 * Because this is a raw AsyncTask, params and result are Object. The casts in doInBackground and
 * onPostExecute hold for the String[] callers pass and the null loadProducts returns.
 */
public class ProductLoadTask8 extends AsyncTask {
    final KategoriEarphone activity;
    ProdukAdapter adapter;
    /**
     * This list is filled on the background thread and read in showProducts, which AsyncTask runs
     * after doInBackground ends, so activity.productList changes only once loading is over.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    final NumberFormat formatter;
    public ProductLoadTask8(KategoriEarphone activity){
        this.activity = activity;
        // The adapter is built when the task is created, over activity.productList, which
        // showProducts fills later.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        // This is null when the starting intent has no "Email" extra; the value is forwarded
        // unchanged to DetailProduct.
        email = intent.getStringExtra("Email");
        // Locale.ENGLISH groups thousands with commas, which the replaceAll calls below turn into
        // dots: 1250000.0 formats as "1,250,000" and is shown as "1.250.000".
        formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    protected String loadProducts(String... params) {
        File sdcard = Environment.getExternalStorageDirectory();
        // The result of mkdirs is not checked; if the directory is missing, the FileOutputStream
        // below throws an IOException that skips only the caching.
        File dir = new File(sdcard.toString()+"/Android/Data", "com.waw.app");
        if(!dir.exists()){
            dir.mkdirs();
        }
        // If connect returns null, createStatement throws a NullPointerException that the catch
        // below logs, and the list is shown empty.
        Connection conn = activity.connector.connect();
        {
            try {
                // Only rows whose Enable column holds the text 'True' are read.
                String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser," +
                        "HargaOutlet,NamaWarna,Enable from ViewProduct " +
                        "where KategoriProduct='EARPHONE' and MerekProduct='ACER' and Enable='True'";
                Statement statement = conn.createStatement();
                ResultSet result1 = statement.executeQuery(sql);
                while (result1.next()) {
                    double outlet = result1.getDouble("HargaOutlet");
                    double user = result1.getDouble("HargaUser");
                    String IdPro = result1.getString("IdProduct");
                    // The cache file name is the product id plus ".jpg", so id P01 maps to P01.jpg
                    // in the cache directory.
                    String F = result1.getString("IdProduct")+".jpg";
                    String path = dir.getPath() + File.separator + F;
                    File mypath = new File(path);
                    // use the cached image if present, otherwise fetch it from the database and cache it
                    if (mypath.exists()) {
                        // decodeFile gives null for a file it cannot decode, and the product is
                        // then listed with a null image.
                        Bitmap theImage = BitmapFactory.decodeFile(mypath.getAbsolutePath());
                        loaded.add(new ProductItem(theImage, result1.getString("NamaProduct"),
                                formatter.format(outlet).replaceAll(",", "."),
                                formatter.format(user).replaceAll(",", "."),
                                result1.getString("NamaWarna"),
                                result1.getString("IdProduct")));
                    } else {
                        String sql2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                        PreparedStatement statement2 = conn.prepareStatement(sql2);
                        statement2.setString(1, IdPro);
                        ResultSet result2 = statement2.executeQuery();
                        // A product with no tbProduct row is left out entirely, unlike one whose
                        // image is missing.
                        if (result2.next()) {
                            // The decoded image is saved as
                            // JPEG at quality 100, so later loads read the cached file instead of
                            // querying again.
                            String gambarList = result2.getString("GambarList");
                            // This is reset on each row so that a previous product's bitmap is not
                            // reused when GambarList is null.
                            activity.bitmap = null;
                            if (gambarList != null) {
                                // Malformed Base64 throws an IllegalArgumentException that the
                                // outer catch takes, ending the loop; products already collected
                                // are still shown.
                                activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                                activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                            }
                            // An image that is missing or will not decode is not cached.
                            if (activity.bitmap != null) {
                                try {
                                    FileOutputStream out = new FileOutputStream(mypath);
                                    activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    out.flush();
                                    out.close();
                                } catch (IOException e) {
                                    // An image that cannot be cached is still listed.
                                    e.printStackTrace();
                                }
                            }
                            loaded.add(new ProductItem(activity.bitmap, result1.getString("NamaProduct"),
                                    formatter.format(outlet).replaceAll(",", "."),
                                    formatter.format(user).replaceAll(",", "."),
                                    result1.getString("NamaWarna"),
                                    result1.getString("IdProduct")));
                        }
                    }
                }
            }catch (Exception e)
            {
                // An exception from any row ends the whole loop, not just that row.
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
        }
        // The result is always null, and showProducts never reads it.
        return null;
    }

    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.productList.addAll(loaded);
        activity.listView.setAdapter(adapter);
        // The listener keeps this task so it can reach the activity and email when a row is
        // tapped.
        activity.listView.setOnItemClickListener(new ProductItemClickListener25(this));
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadProducts((String [])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }

    @Override
    protected void onPreExecute() {
        // This runs on the UI thread before doInBackground; showProducts hides the bar again even
        // after a load that threw an Exception, because loadProducts catches it.
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}
