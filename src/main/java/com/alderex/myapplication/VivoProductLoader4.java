/*
 * Queries one brand's enabled smartphones through the activity's connector on a background thread,
 * caches their images as JPEG files on external storage, and lists them. AsyncTask sets the
 * sequence: onPreExecute shows the loading view, doInBackground runs loadProducts, and
 * onPostExecute calls showProducts on the UI thread. Results wait in loaded so activity.products
 * and the list view are changed only on the UI thread.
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
 * Loads enabled VIVO smartphones for the activity's product list on a background thread, then
 * shows them with a click handler that opens product details.
 */
public class VivoProductLoader4 extends AsyncTask{
    final KategoriSmartphone activity;
    ProdukAdapter adapter;
    /**
     * Written only by loadProducts; items added before an exception stops the loop are still
     * shown.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Both prices pass through it with commas turned into dots, so 2499000.0 gives "2,499,000" and
     * then "2.499.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    public VivoProductLoader4(KategoriSmartphone activity) {
        this.activity = activity;
        // The adapter wraps activity.products, so rows added there appear once it is set
        // on the list view.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Read at construction for the click listener to forward; null when the intent carries no
        // "Email" extra.
        email = intent.getStringExtra("Email");
    }
    /**
     * Always returns null and reports only through loaded. The loop sits in one try, so any
     * exception, including the NullPointerException createStatement throws when getConnection
     * returned null, ends loading with earlier items kept.
     */
    protected String loadProducts(String... strings) {
        File baseDirectory = Environment.getExternalStorageDirectory();
        File packageDirectory = new File(baseDirectory.toString() + "/Android/Data", "com.waw.app");
        if(!packageDirectory.exists()) {
            packageDirectory.mkdirs();
        }
        Connection con = activity.connector.getConnection();
        try {
            Statement stmt = con.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='SMARTPHONE' and MerekProduct='VIVO' and Enable='True'";
            ResultSet rst = stmt.executeQuery(query);
            while(rst.next()){
                double hargaOutlet = rst.getDouble("HargaOutlet");
                double hargaUser = rst.getDouble("HargaUser");
                String idproduct = rst.getString("IdProduct");

                // Use the cached image if present, otherwise fetch it from the database and cache it
                String filename = rst.getString("IdProduct")+".jpg";
                String path = packageDirectory.getPath() + File.separator + filename;
                File imageFile = new File(path);
                if(imageFile.exists()){
                    // For a cached file that will not decode, decodeFile returns null and the
                    // product is listed without an image.
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rst.getString("NamaProduct"), numberFormat.format(hargaOutlet).replaceAll(",","."), numberFormat.format(hargaUser).replaceAll(",","."), rst.getString("NamaWarna"), rst.getString("IdProduct")));
                } else {
                    PreparedStatement imageStatement = con.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    imageStatement.setString(1, idproduct);
                    ResultSet resultSet = imageStatement.executeQuery();
                    // A product with no tbProduct row is dropped and never reaches loaded.
                    if(resultSet.next()) {
                        String gambarList = resultSet.getString("GambarList");
                        // Reset per product so a null GambarList cannot carry over the previous
                        // product's bitmap.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(imageFile);
                                // Saved at full JPEG quality; later loads find this file and skip
                                // the tbProduct query for this product.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.bitmap, rst.getString("NamaProduct"), numberFormat.format(hargaOutlet).replaceAll(",","."), numberFormat.format(hargaUser).replaceAll(",","."), rst.getString("NamaWarna"), rst.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) { e.printStackTrace(); } finally {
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
     * Its argument is always null and unused. It clears the adapter, appends loaded to
     * activity.products, then sets the adapter and a listener bound to this loader on the list
     * view.
     */
    protected void showProducts(String s) {
        activity.loadingView.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productListView.setAdapter(adapter);
        activity.productListView.setOnItemClickListener(new VivoItemClickListener10(this));
    }

    /**
     * execute must be handed an actual String array such as new String[]{...}, or this cast throws
     * ClassCastException.
     */
    @Override
    protected Object doInBackground(Object[] objects) { return loadProducts((String[]) objects); }

    @Override
    protected void onPostExecute(Object o) { showProducts((String) o); }

    @Override
    protected void onPreExecute() { activity.loadingView.setVisibility(View.VISIBLE); }
}
