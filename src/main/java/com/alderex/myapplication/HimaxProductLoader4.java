/*
 * Loads every enabled HIMAX product, with no category filter, on a background thread and shows
 * them in the activity's list. For each ViewProduct row, the image is taken from a JPEG cache file
 * named after the product id, or else fetched from tbProduct as Base64, decoded and written to
 * that file. Items collect in loaded. On the main thread, showProducts adds them to
 * activity.products without clearing it, binds the adapter and sets a HimaxProductClickListener2.
 * The progress bar is shown in onPreExecute and hidden in showProducts.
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

public class HimaxProductLoader4 extends AsyncTask<String,String,String> {

    /**
     * The screen whose progressBar, productList, products, connector, bitmap and imageBytes fields
     * this task uses; bitmap and imageBytes are set on the background thread.
     */
    final ProdukHimax activity;
    ProdukAdapter adapter;
    /**
     * Filled in loadProducts and appended to activity.products in showProducts, so the UI's list
     * changes only on the main thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * ENGLISH grouping uses commas, which the loop replaces with dots: 2500000.0 becomes 2,500,000
     * and then 2.500.000, and 9.75 stays 9.75.
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public HimaxProductLoader4(ProdukHimax produkHimax){
        super();
        activity = produkHimax;
        // Wraps the list that activity.products refers to at construction, so the activity must
        // create it before the loader; showProducts appends through the same field.
        adapter = new ProdukAdapter(activity,R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Null when the starting intent has no Email extra; the click listener hands it on
        // unchanged.
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    protected String loadProducts(String... strings) {
        // The cache directory is <external storage>/Android/Data/com.waw.app, the same one the
        // category loaders use, so images cached by any of them are reused here.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory().toString()+ "/Android/Data", "com.waw.app");
        if (!mediaStorageDir.exists()){
            mediaStorageDir.mkdirs();
        }

        // If this returns null, createStatement throws a NullPointerException that the outer catch
        // logs; nothing is loaded and close is skipped.
        Connection con = activity.connector.getConnection();
        try {
            Statement statement = con.createStatement();
            ResultSet rs = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct," +
                    "HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='HIMAX' and Enable='True'");
            while (rs.next()) {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String idProduk = rs.getString("IdProduct");
                // The cache name is the product id plus .jpg, so id H20 maps to H20.jpg.
                String nama = rs.getString("IdProduct")+".jpg";
                final String pathname = mediaStorageDir.getPath() + File.separator + nama;
                File file = new File(pathname);
                // Use the cached image if present, otherwise load it from the database and cache it
                if (file.exists()){
                    // A file that fails to decode gives null; the product is listed without an
                    // image and is not refetched while the file exists.
                    Bitmap b = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(b, rs.getString("NamaProduct"), numberFormat.format
                            (hargaOutlet).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."),
                            rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }
                else {
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement2 = con.prepareStatement(query2);
                    statement2.setString(1, idProduk);
                    ResultSet resultSet2 = statement2.executeQuery();
                    // A product with no tbProduct row is left out of the list.
                    if (resultSet2.next()) {
                        String gambarList = resultSet2.getString("GambarList");
                        // Reset per product so that a null GambarList does not reuse the previous
                        // product's bitmap; such a product is listed with a null image.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // The file is written before the item is added. If decoding throws
                        // here, the whole loop ends.
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), numberFormat.format
                                (hargaOutlet).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."),
                                rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        }
        catch(Exception ex){
            ex.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if(con != null) {
                try {
                    con.close();
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Always null; showProducts ignores it.
        return null;
    }

    protected void showProducts(String s) {
        activity.progressBar.setVisibility(View.GONE);
        // Nothing is cleared first, so if activity.products already holds items, the loaded ones
        // are added after them.
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener holds this task to reach the activity and the email.
        activity.productList.setOnItemClickListener(new HimaxProductClickListener2(this));
    }

    protected void reportProgress(String... s) {
        // onProgressUpdate forwards here; this only calls the base AsyncTask method.
        super.onProgressUpdate(s);
    }

    @Override
    protected String doInBackground(String... strings) {
        // Runs on the worker thread; onPostExecute then calls showProducts on the main thread.
        return loadProducts(strings);
    }

    @Override
    protected void onPostExecute(String s) {
        showProducts(s);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        reportProgress(values);
    }

}
