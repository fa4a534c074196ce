/*
 * onPreExecute shows the progress bar, then doInBackground runs loadProducts on a worker thread.
 * loadProducts queries the database through activity.connector and builds one ProductItem per
 * matching row. Each image comes from a JPEG cached on external storage, or, when no file exists,
 * is read from tbProduct, decoded and written to that cache. onPostExecute then passes the
 * collected items to showProducts on the UI thread, which hides the progress bar and puts the
 * items in the list. The background loop uses activity.image and activity.imageBytes as scratch
 * space.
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
 * Loads enabled ACER chargers in the background for activity.products and shows them through an
 * adapter this task creates itself.
 */
public class ProductLoadTask7 extends AsyncTask {

    /**
     * The screen whose progressBar, products, productList, connector, image and imageBytes fields
     * this task reads and writes.
     */
    final KategoriCharger activity;
    /**
     * Built in the constructor over activity.products and attached to activity.productList in
     * showProducts.
     */
    ProdukAdapter adapter;
    /**
     * Filled on the worker thread and read only in showProducts, which AsyncTask runs after
     * doInBackground has returned.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Taken from the "Email" extra of the activity's intent at construction; null if that extra is
     * absent.
     */
    final String email;

    /**
     * English grouping puts commas between thousands, which the calls below turn into dots:
     * 125000.0 formats as "125,000" and becomes "125.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public ProductLoadTask7(KategoriCharger activity) {
        super();
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Runs on the worker thread, ignores params and always returns null; any failure is printed
     * and the items gathered before it are kept.
     */
    protected String loadProducts(String... params) {
        File photoRaw;

        File photosDir = Environment.getExternalStorageDirectory();
        File photo = new File (photosDir.toString() + "/Android/Data","com.waw.app");
        // The cache folder is created on first use so that the image files written below have a
        // parent directory.
        if (!photo.exists()) {
            photo.mkdirs();
        }
        // If connect() returns null, createStatement throws a NullPointerException that the catch
        // below prints, and nothing is loaded.
        Connection con = activity.connector.connect();


        try {
           String query1 = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='CHARGER' and MerekProduct='ACER' and Enable='True'";

            Statement stmt = con.createStatement();
            ResultSet rs = stmt.executeQuery(query1);


                // Each row adds at most one item; a row with no cached file and no tbProduct row
                // adds nothing.
                while (rs.next()) {
                    double PriceResellerFloat = rs.getDouble("HargaOutlet");
                    double PriceFloat = rs.getDouble("HargaUser");
                    String IdProduk = rs.getString("IdProduct");
                    // The cache file name is the product id plus ".jpg", e.g. id "P01" maps to
                    // "P01.jpg".
                    final String fid = rs.getString("IdProduct") + ".jpg";
                                        // images are cached on external storage, keyed by product id
                                        photoRaw = new File(photo.getPath()+File.separator+fid);
                                        if(photoRaw.exists()){
                                             // decodeFile returns null for a file it cannot read,
                                             // and the item is still added with a null bitmap.
                                             Bitmap bitmap = BitmapFactory.decodeFile(photoRaw.getAbsolutePath());
                                                    loaded.add(new ProductItem(bitmap,
                                                    rs.getString("NamaProduct"),
                                                        priceFormat.format(PriceResellerFloat).replaceAll(",", "."),
                                                        priceFormat.format(PriceFloat).replaceAll(",", "."),
                                                        rs.getString("NamaWarna"),
                                                        rs.getString("IdProduct")));

                                        }else{
                                            // This second query runs per uncached row on the same
                                            // connection while the outer result set is still open.
                                            String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                                            PreparedStatement stmtGambar = con.prepareStatement(query);
                                            stmtGambar.setString(1, IdProduk);
                                            ResultSet rsGambar = stmtGambar.executeQuery();
                                            if (rsGambar.next()) {
                                                String gambarList = rsGambar.getString("GambarList");
                                                // Reset first so an image decoded for an earlier row
                                                // is not reused when GambarList is null.
                                                activity.image = null;
                                                if (gambarList != null) {
                                                    // Base64.decode throws IllegalArgumentException on
                                                    // malformed text; the outer catch then ends the
                                                    // whole loop, so later rows are not loaded.
                                                    activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                                                    activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                                                }
                                                // An image that is missing or will not decode is not cached.
                                                if (activity.image != null) {
                                                    try {
                                                        FileOutputStream out = new FileOutputStream(photoRaw);
                                                        // Written at JPEG quality 100, so the next run finds
                                                        // the file and skips the database read.
                                                        activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                                        out.flush();
                                                        out.close();
                                                    } catch (IOException e) {
                                                        // An image that cannot be cached is still listed.
                                                        e.printStackTrace();
                                                    }
                                                }
                                                // Added even when activity.image is null, so a
                                                // product with no usable picture still appears.
                                                loaded.add(new ProductItem(activity.image,
                                                        rs.getString("NamaProduct"),
                                                        priceFormat.format(PriceResellerFloat).replaceAll(",", "."),
                                                        priceFormat.format(PriceFloat).replaceAll(",", "."),
                                                        rs.getString("NamaWarna"),
                                                        rs.getString("IdProduct")));
                                            }
                                        }
                }




        } catch (Exception ex) {
            // Any exception ends the row loop; items already in loaded are still shown by
            // showProducts.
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

        // The result is unused; showProducts ignores it.
        return null;
    }

    /**
     * Runs on the UI thread once the background work has finished.
     */
    protected void showProducts(String result) {

        activity.progressBar.setVisibility(View.GONE);

        // Cleared before this task's items are appended to activity.products, the list the adapter
        // was built over.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The click listener is given this task rather than the activity.
        activity.productList.setOnItemClickListener(new ProductItemClickListener24(this));


    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The cast works because callers pass a String[], which becomes the varargs array itself;
        // an execute call with separate arguments would build an Object[] and this cast would
        // throw ClassCastException.
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        // The result here is always null, since loadProducts returns nothing else.
        showProducts((String) result);
    }

    @Override
    protected void onPreExecute()
    {
        // Runs on the UI thread before doInBackground starts; showProducts hides the bar again.
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}
