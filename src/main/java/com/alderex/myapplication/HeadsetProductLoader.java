/*
 * Fills the headset list of a ProdukApple screen as an AsyncTask. onPreExecute shows the loading
 * bar, and doInBackground runs loadProducts off the UI thread to collect rows into loaded.
 * onPostExecute hands them to showProducts, which copies them into the activity's products list
 * and sets the click handler. Each image comes from a JPEG cached by product id, or on a miss from
 * a Base64 column that is decoded and written to that file. The activity's image and imageBytes
 * fields serve as scratch space for every miss.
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
 * Loads enabled APPLE headset products in the background for the activity's list, keeping each
 * product image as a JPEG file on external storage.
 */
public class HeadsetProductLoader extends AsyncTask {

    final ProdukApple activity;
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Dots replace the English grouping commas below: 1250000.0 formats as "1,250,000" and becomes
     * "1.250.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);


    /**
     * The adapter wraps the activity's products list, which showProducts later fills. email is
     * null if the opening intent has no such extra.
     */
    public HeadsetProductLoader(ProdukApple receiverActivity) {


        activity = receiverActivity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Arguments are ignored and the result is null. The real output is loaded: one row per queried
     * product, except cache misses with no tbProduct row.
     */
    protected String loadProducts(String... args) {

        File extStore = Environment.getExternalStorageDirectory();
        File directory = new File(extStore.toString() + "/Android/Data", "com.waw.app");
        // Created when absent so the image writes have a folder. If creation fails, the writes
        // throw IOExceptions that are caught per image.
        if (!directory.exists()) {
            directory.mkdirs();

        }

        // If connect returns null, createStatement throws; the catch below logs it and the list
        // stays empty.
        Connection conn = activity.dataHelper.connect();

        try {
            Statement stmt2 = conn.createStatement();
            String sql2 = "select IdProduct,NamaProduct,KategoriProduct," +
                    "MerekProduct,HargaUser,HargaOutlet,NamaWarna," +
                    "Enable from ViewProduct where MerekProduct='APPLE' " +
                    "and KategoriProduct='HEADSET' and Enable='True'";

            ResultSet rs = stmt2.executeQuery(sql2);
            while (rs.next()) {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargauser = rs.getDouble("HargaUser");
                String idproduk = rs.getString("IdProduct");
                String fname = rs.getString("IdProduct") + ".jpg";
                String pathOfImage;
                pathOfImage = directory.getPath() + File.separator + fname;
                File f = new File(pathOfImage);
                // A cached file is used without any freshness check, so database image changes
                // stay hidden while it exists. An unreadable file yields a null bitmap.
                if (f.exists()) {

                    Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());

                    String harga = priceFormat.format(hargaOutlet).replaceAll(",", ".");
                    String userharga = priceFormat.format(hargauser).replaceAll(",", ".");

                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), harga, userharga, rs.getString("NamaWarna"), rs.getString("IdProduct")));

                } else {

                    String sql3 = "select IdProduct,GambarList " +
                            "from tbProduct where IdProduct=?";

                    PreparedStatement stmt3 = conn.prepareStatement(sql3);
                    stmt3.setString(1, idproduk);
                    ResultSet rs3 = stmt3.executeQuery();

                    if (rs3.next()) {

                        String gambarList = rs3.getString("GambarList");
                        // Cleared for each miss so that a null column or a failed decode does not
                        // reuse the last product's image.
                        activity.image = null;
                        if (gambarList != null) {
                            // Invalid Base64 throws IllegalArgumentException, which reaches the
                            // outer catch and stops the loop with only the earlier rows kept.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream out2 = new FileOutputStream(f);
                                // The bitmap is re-encoded at quality 100, not copied, so the
                                // cached file is a JPEG whatever format was stored.
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out2);

                                out2.flush();
                                out2.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        String harga = priceFormat.format(hargaOutlet).replaceAll(",", ".");
                        String userharga = priceFormat.format(hargauser).replaceAll(",", ".");

                        loaded.add(new ProductItem(activity.image, rs.getString("NamaProduct"), harga, userharga, rs.getString("NamaWarna"), rs.getString("IdProduct")));

                    }

                }

            }

        } catch (Exception ex) {
            // Any exception ends the loop here; rows already collected in loaded are still
            // displayed.
            ex.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (conn != null) {
                try {
                    conn.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return null;


    }


    /**
     * UI thread, called from onPostExecute; result is not read. The adapter is cleared before
     * loaded is added to the activity list it wraps.
     */
    protected void showProducts(String result) {


        activity.loadingBar.setVisibility(View.GONE);

        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);

        // OnClickListener that takes us to the product's info activity

        activity.productList
                .setOnItemClickListener(new HeadsetItemClickListener3(this)
                );
    }

    protected void reportProgress(String... values) {

        super.onProgressUpdate(values);
    }


    @Override
    protected Object doInBackground(Object[] params) {
        // Runs on the worker thread. The cast to String[] only matches loadProducts, which ignores
        // the values.
        return loadProducts((String[]) params);
    }


    @Override
    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }


    @Override
    protected void onPreExecute() {
        activity.loadingBar.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onProgressUpdate(Object[] values) {
        reportProgress((String[]) values);
    }

}
