/*
 * Builds the product list for one screen in three steps: onPreExecute shows the loading bar,
 * doInBackground queries ViewProduct and gathers one ProductItem per usable row into loaded, and
 * onPostExecute moves those into activity.products, attaches the adapter and installs
 * CasingItemClickListener2. Each row's image is read from a JPEG cache file named after IdProduct.
 * When that file is absent, the image is decoded from the Base64 GambarList column of tbProduct
 * and written back to the cache. The background step passes decoded images through the activity's
 * image and imageBytes fields, so after a load those fields hold the last image fetched from the
 * database.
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
 * Loads enabled ADVAN casing products off the UI thread, then puts them into activity.products and
 * attaches the adapter and click handler.
 */
public class CasingLoadTask extends AsyncTask<String, String, String> {

    final Intent intent;
    final ProdukAdvan activity;

    /**
     * Wraps activity.products, so the rows copied into that list in onPostExecute are the ones the
     * adapter shows.
     */
    ProdukAdapter adapter;
    /**
     * Filled only on the background thread, while the list bound to the view is touched only in
     * onPostExecute, which runs on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * English grouping uses commas, which are later swapped for dots: 150000.0 formats as
     * "150,000" and is shown as "150.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    /**
     * Read once at construction and handed to every detail screen opened from this list.
     */
    final String email;

    public CasingLoadTask(ProdukAdvan context) {
        activity = context;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected String doInBackground(String... args) {
        // The cache folder is Android/Data/com.waw.app under external storage; a product with
        // IdProduct P01 is cached there as P01.jpg.
        File SDcardDir = Environment.getExternalStorageDirectory();
        File waw2dir = new File(SDcardDir.toString() + "/Android/Data","com.waw.app");
        if(!waw2dir.exists()) {
            waw2dir.mkdirs();
        }
        // If this returns null, createStatement below throws, the catch logs it and the list comes
        // out empty.
        Connection con = activity.dataHelper.getConnection();
        try {
            Statement stmt = con.createStatement();
            ResultSet rs = stmt.executeQuery("select IdProduct,NamaProduct," +
                "KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where " +
                "MerekProduct='ADVAN' and KategoriProduct='CASING' and Enable='True'");
            // An exception on any row ends the loop, but items already in loaded are still shown
            // by onPostExecute.
            while (rs.next()) {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String idprod = rs.getString("IdProduct");
                String namagambar = rs.getString("IdProduct")+ ".jpg";
                String mypath = waw2dir .getPath() +File.separator + namagambar;
                File file = new File(mypath);

                // Product images are cached on storage; missing ones are fetched from the database
                if (file.exists()) {
                    // A cache file that does not decode yields a null bitmap, and the product is
                    // still listed without an image.
                    Bitmap gambarproduct = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(
                            gambarproduct
                            , rs.getString("NamaProduct")
                            , priceFormat.format(hargaOutlet).replaceAll(",", ".")
                            , priceFormat.format(hargaUser).replaceAll(",", ".")
                            , rs.getString("NamaWarna")
                            , rs.getString("IdProduct")
                    ));
                }
                else {
                    // Looks up only this row's id; just the first matching row is read.
                    String qGambar = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmtGambar = con.prepareStatement(qGambar);
                    stmtGambar.setString(1, idprod);
                    ResultSet rsGambar = stmtGambar.executeQuery();
                    // A product with no tbProduct row is left out of the list entirely.
                    if (rsGambar.next()) {
                        String sImage = rsGambar.getString("GambarList");
                        // Reset first so a null GambarList cannot carry the previous product's
                        // image over to this one.
                        activity.image = null;
                        if (sImage != null) {
                            // Malformed Base64 throws here and ends the whole load through the
                            // outer catch.
                            activity.imageBytes = Base64.decode(sImage, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // A successful write lets later loads use the cached file.
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(
                                activity.image
                                , rs.getString("NamaProduct")
                                , priceFormat.format(hargaOutlet).replaceAll(",",".")
                                , priceFormat.format(hargaUser).replaceAll(",",".")
                                , rs.getString("NamaWarna")
                                , rs.getString("IdProduct")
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
        // The result is unused; onPostExecute receives null.
        return null;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts.
        activity.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(String result) {
        activity.loadingBar.setVisibility(View.GONE);
        // Clears before adding so the list holds only this load's rows instead of appending them
        // after earlier ones.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener keeps this task to reach its activity and email when a row is tapped.
        activity.productList.setOnItemClickListener(new CasingItemClickListener2(this));
    }
}
