/*
 * Runs as an AsyncTask. onPreExecute shows the progress bar, doInBackground reads products and
 * their images off the UI thread into the loaded field, and onPostExecute copies them into
 * activity.produkList and attaches VivoMicrosdItemClickListener. Each image comes from a JPEG
 * cache on external storage, or on a cache miss from a Base64 database column, which then refills
 * the cache. The activity's bitmap and imageBytes fields act as scratch space while decoding.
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
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Loads enabled VIVO microSD products for activity.produkList on a background thread. It then
 * shows them in the activity's list, with a click handler that opens the detail screen.
 */
public class VivoMicrosdLoader extends AsyncTask<String,String,String> {
    final ProdukVivo activity;
    ProdukAdapter adapter;
    /**
     * Written only in doInBackground and read in onPostExecute, which AsyncTask runs after the
     * background step ends.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * May be null if the starting intent had no Email extra; it is passed to the detail screen
     * unchanged.
     */
    final String email;
    /**
     * ENGLISH groups thousands with commas, which the rows turn into dots: 125000.0 becomes
     * 125,000 and then 125.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public VivoMicrosdLoader(ProdukVivo activity) {
        this.activity = activity;
        // The adapter wraps the activity's own list, so rows added there appear once
        // the adapter is attached in onPostExecute.
        adapter = new ProdukAdapter(activity,R.layout.posisiproduk,activity.produkList);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }
    @Override
    protected String doInBackground(String... requests) {
        File dir = Environment.getExternalStorageDirectory();
        File folder = new File(dir.toString()+"/Android/Data", "com.waw.app");
        // If the folder cannot be created, each cache write below fails with an IOException that
        // is caught per image, and listing goes on.
        if(!folder.exists()){
            folder.mkdirs();
        }

        Connection connection = activity.connector.getConnection();
        try {
            ResultSet rs = connection.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='VIVO' and KategoriProduct='MICROSD' and Enable='True'");
            while (rs.next()){
                double outletPrice = rs.getDouble("HargaOutlet");
                double userPrice = rs.getDouble("HargaUser");
                String productId = rs.getString("IdProduct");
                String IDProduct = rs.getString("IdProduct") + ".jpg";

                // product images are cached on external storage, named by product id
                File file = new File(folder.getPath() + File.separator + IDProduct);
                // On a cache hit no second query is made; a file that does not decode gives a row
                // with a null image.
                if (file.exists()) {
                    Bitmap thumbnail = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(thumbnail, rs.getString("NamaProduct"), priceFormat.format(outletPrice).replaceAll(",", "."), priceFormat.format(userPrice).replaceAll(",", "."), rs.getString("NamaWarna"),rs.getString("IdProduct")));
                } else {
                    PreparedStatement statement = connection.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    statement.setString(1, productId);
                    ResultSet imageRs = statement.executeQuery();
                    // A product with no matching tbProduct row is left out of the list.
                    if (imageRs.next()) {
                        String gambarList = imageRs.getString("GambarList");
                        // Reset so that a product with a null GambarList does not reuse the
                        // previous product's image.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Invalid Base64 throws IllegalArgumentException, which reaches the
                            // outer catch and stops the loop.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                // The written file makes the next run for this product take the
                                // cache-hit branch.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), priceFormat.format(outletPrice).replaceAll(",", "."), priceFormat.format(userPrice).replaceAll(",", "."), rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }
                }
            }
        }
        catch (Exception ex) {
            // Any failure, including a null connection, ends the loop early; rows already in
            // loaded are still shown by onPostExecute.
            ex.printStackTrace();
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

        return null;
    }
    @Override
    protected void onPostExecute(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // Clearing first makes a rerun replace earlier rows instead of appending to them.
        adapter.clear();
        activity.produkList.addAll(loaded);
        activity.listView.setAdapter(adapter);
        activity.listView.setOnItemClickListener(new VivoMicrosdItemClickListener(this));
    }
    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground; onPostExecute hides the bar again even
        // after a failure.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String... text) {
        super.onProgressUpdate(text);
    }

}
