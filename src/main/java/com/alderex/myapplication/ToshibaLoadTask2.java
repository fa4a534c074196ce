/*
 * Fills a KategoriSmartwatch screen with the TOSHIBA smartwatch list as an AsyncTask. onPreExecute
 * shows the progress bar, doInBackground runs loadProducts on a worker thread, and onPostExecute
 * hands off to showProducts on the UI thread. loadProducts reads rows from ViewProduct over one
 * connection and takes each image from a file cache or from tbProduct.GambarList. showProducts
 * copies the result into activity.products and installs ToshibaItemClickListener12, which reads
 * this task's activity and email.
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
 * Loads enabled TOSHIBA smartwatch rows for activity.products off the UI thread, caching each
 * image as a JPEG named after its IdProduct.
 */
public class ToshibaLoadTask2 extends AsyncTask{
    final KategoriSmartwatch activity;
    ProdukAdapter adapter;
    /**
     * Written only by loadProducts on the worker thread and read by showProducts after it returns,
     * so the two never use it at the same time.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    public ToshibaLoadTask2(KategoriSmartwatch activity) {
        this.activity = activity;
        // Wraps activity.products itself, so rows added there appear once showProducts
        // attaches it.
        adapter = new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Returns null in every case. A failure partway through stops the loop but keeps the rows
     * already in loaded, so showProducts lists a partial result.
     */
    protected String loadProducts(String... args) {

        File sdCard = Environment.getExternalStorageDirectory();

        // Each brand task here caches into this same directory, keyed only by IdProduct.
        File dir = new File(sdCard.toString() + "/Android/Data","com.waw.app");

        if (!dir.exists()) {
            dir.mkdirs();
        }

        // A null connection makes createStatement throw a NullPointerException, which the catch
        // below logs, leaving loaded empty.
        Connection con = activity.connector.getConnection();

        try{
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='SMARTWATCH'" +
                    " and MerekProduct='TOSHIBA' and Enable='True'";
            Statement stmt = con.createStatement();

            ResultSet rs = stmt.executeQuery(query);

            while (rs.next()) {

                // getDouble returns 0.0 for a SQL NULL price, which is then shown as "0".
                double price = rs.getDouble("HargaOutlet");
                double price2 = rs.getDouble("HargaUser");
                String IdProduk = rs.getString("IdProduct");

                final String ImageName = rs.getString("IdProduct")+".jpg";

                final String pathName = dir.getPath() + File.separator + ImageName;

                // Use the cached image if present, otherwise load it from the database and cache it
                File file = new File(pathName);
                // An existing file is used as is, so a changed database image does not appear
                // until that file is removed.
                if(file.exists()){
                    // If the file does not decode, myBitmap is null and the row is still listed
                    // without an image.
                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());


                    // Both prices are formatted the same way: 1500000.0 becomes "1,500,000" and
                    // then "1.500.000", and 1234.5 becomes "1.234.5". The outlet price is passed
                    // before the user price.
                    loaded.add(new ProductItem(
                                    myBitmap,
                                    rs.getString("NamaProduct")
                                    ,numberFormat.format(price).replaceAll(",",".")
                                    ,numberFormat.format(price2).replaceAll(",",".")
                                    ,rs.getString("NamaWarna")
                                    ,rs.getString("IdProduct")

                            )
                    );
                }
                else{
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt2 = con.prepareStatement(query2);
                    stmt2.setString(1, IdProduk);
                    ResultSet rs2 = stmt2.executeQuery();

                    // If no tbProduct row matches, no item is added and the product is left out of
                    // the list.
                    if(rs2.next()){
                        String gambarList = rs2.getString("GambarList");
                        // Reset for every row so that a null GambarList cannot carry the previous
                        // product's image into this one.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Base64.decode throws IllegalArgumentException on malformed text,
                            // which ends the whole loop through the outer catch.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0 ,activity.imageBytes.length);
                        }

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

                        // Added whether or not caching worked, even when activity.bitmap is null.
                        loaded.add(new ProductItem(
                                        activity.bitmap,
                                        rs.getString("NamaProduct")
                                        ,numberFormat.format(price).replaceAll(",",".")
                                        ,numberFormat.format(price2).replaceAll(",",".")
                                        ,rs.getString("NamaWarna")
                                        ,rs.getString("IdProduct")

                                )
                        );

                    }
                }


            }

        }

        catch (Exception e) {
            // Any SQL or decode failure is only logged here; the task still completes and
            // showProducts runs.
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

    /**
     * Runs on the UI thread; result is always null and unused.
     */
    protected void showProducts(String result) {

        activity.progressBar.setVisibility(View.GONE);
        // Cleared first, then this run's rows are appended to the list the adapter wraps.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productListView.setAdapter(adapter);
        // The listener holds this task so it can read activity and email when a row is tapped.
        activity.productListView.setOnItemClickListener(new ToshibaItemClickListener12(this));
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String)o);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}
