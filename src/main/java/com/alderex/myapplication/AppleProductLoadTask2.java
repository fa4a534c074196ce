/*
 * Fetches the enabled APPLE rows from ViewProduct over JDBC and turns each into a ProductItem.
 * Each picture comes from a JPEG cache file under external storage or, on a miss, from the base64
 * GambarList column of tbProduct, which is then written to that cache. onPreExecute shows the
 * loading bar, and doInBackground runs loadProducts to fill the task's own loaded list.
 * onPostExecute then runs showProducts on the UI thread, which copies those rows into
 * activity.products and attaches the adapter and an AppleProductItemClickListener.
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
 * Loads enabled APPLE products on a background thread, then puts them into activity.products and
 * attaches the adapter on the UI thread.
 */
public class AppleProductLoadTask2 extends AsyncTask {

    /**
     * The owning screen, which supplies dataHelper, loadingBar, productList, products and the
     * image scratch fields, and is the context for the adapter.
     */
    final ProdukApple activity;

    public AppleProductLoadTask2(ProdukApple activity) {
        this.activity = activity;
        // The adapter is built over activity.products itself, so rows added after loading appear
        // once showProducts attaches it.
        produkAdapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Null when the starting intent has no Email extra; the click listener forwards it to
        // DetailProduct as it is.
        email = intent.getStringExtra("Email");
        // English grouping puts commas between thousands: 1500000.0 formats as 1,500,000, which
        // the replaceAll calls below turn into 1.500.000.
        format = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    final Intent intent;
    final String email;
    final NumberFormat format;
    ProdukAdapter produkAdapter;
    /**
     * Only the background thread adds to this list, and showProducts reads it after that thread
     * ends, so activity.products is changed only on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    /**
     * The strings argument is not read, and the method returns null on every path; an exception
     * ends the loop but keeps the rows already added.
     */
    protected String loadProducts(String[] strings) {
        File root = Environment.getExternalStorageDirectory();
        File fileDir = new File(root.toString() + "/Android/Data","com.waw.app");
        if (!fileDir.exists()){
            fileDir.mkdirs();}
        Connection con;
        // connect() runs outside the try; a null connection makes createStatement throw inside it,
        // and the catch then leaves loaded empty.
        con = activity.dataHelper.connect();
        try {
            Statement stmt;
            stmt = con.createStatement();
            ResultSet result = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='APPLE' and Enable='True'");
            while (result.next()){
                double harga = result.getDouble("HargaOutlet");
                double hargauser=result.getDouble("HargaUser");
                String idProduct = result.getString("IdProduct");
                String filename = result.getString("IdProduct") +".jpg";
                String iFilePath = fileDir.getPath() + File.separator + filename;
                File sd = new File(iFilePath);
                // Use the cached image if present, otherwise load it from the database and cache it
                if (sd.exists()){
                    // decodeFile yields null for an unreadable file, so such a row is listed
                    // without a picture.
                    Bitmap bitmap= BitmapFactory.decodeFile(sd.getAbsolutePath());
                        loaded.add(new ProductItem(  bitmap,
                                result.getString("NamaProduct"),
                                format.format(harga).replaceAll(",", "."),
                                format.format(hargauser).replaceAll(",", "."),
                                result.getString("NamaWarna"),
                                result.getString("IdProduct")));
                }
                else{
                    String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = con.prepareStatement(query);
                    imageStatement.setString(1, idProduct);
                    ResultSet imageResult = imageStatement.executeQuery();
                    // If tbProduct has no row for this id, the product is left out of the list.
                    if(imageResult.next()){
                        String gambarList = imageResult.getString("GambarList");
                        // Reset first so that a null GambarList does not reuse or re-cache the
                        // previous product's bitmap.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes,0,activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(sd);
                                // Written at JPEG quality 100, so on the next load this id takes
                                // the sd.exists() branch and skips the database.
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(  activity.image,
                                result.getString("NamaProduct"),
                                format.format(harga).replaceAll(",", "."),
                                format.format(hargauser).replaceAll(",", "."),
                                result.getString("NamaWarna"),
                                result.getString("IdProduct")));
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

    protected void updateProgress(String[] strings) {
        super.onProgressUpdate(strings);
    }


    protected void showProducts(String s) {
        activity.loadingBar.setVisibility(View.GONE);
        // Appends rather than replaces, so rows already in activity.products stay ahead of the
        // loaded ones.
        activity.products.addAll(loaded);
        activity.productList.setAdapter(produkAdapter);
        activity.productList.setOnItemClickListener(new AppleProductItemClickListener(this));
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        // loadProducts always returns null, so the cast to String cannot fail.
        showProducts((String) o);
    }

    @Override
    protected void onPreExecute() {
        // Hidden again only in showProducts, after the background work has ended.
        activity.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((String[]) values);
    }
}
