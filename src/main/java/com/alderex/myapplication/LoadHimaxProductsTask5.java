/*
 * Loads the enabled TONGSIS products of brand HIMAX from the database on a background thread and
 * shows them in the host activity's product list. onPreExecute shows the progress bar,
 * loadProducts queries the rows and builds ProductItem entries into loaded, taking each image from
 * a local JPEG cache or from tbProduct, and showResult on the UI thread hides the bar, fills
 * activity.products and installs the adapter and a click listener. The task reads and writes the
 * activity's helper, bitmap, imageBytes, products, progressBar and productList, so the activity
 * must set these up before execute is called.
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

public class LoadHimaxProductsTask5 extends AsyncTask<String, Void, String> {

    final KategoriTongsis activity;
    final Intent intent;
    /**
     * Email extra of the activity's launching intent, read once at construction and handed on by
     * the click listener; null when the intent carries no such extra.
     */
    final String email;

    public LoadHimaxProductsTask5(KategoriTongsis activity) {
        this.activity = activity;
        // The adapter wraps activity.products, the list showResult appends to.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Used only on the worker thread, which matters because NumberFormat instances are not
     * thread-safe.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    ProdukAdapter adapter;
    /**
     * Filled on the worker thread and read in showResult on the UI thread; AsyncTask runs
     * doInBackground before onPostExecute, so no extra locking is used.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    @Override
    protected String doInBackground(String... strings) {
        // Runs on AsyncTask's worker thread; the arguments are passed on but loadProducts does not
        // read them.
        return loadProducts(strings);
    }

    protected String loadProducts(String... strings) {
        File dir = Environment.getExternalStorageDirectory();
        // Cached product images are kept in this folder across runs, one JPEG per product id.
        File folder = new File(dir.toString() + "/Android/Data", "com.waw.app");
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // If connect returns null, createStatement below throws, the catch logs it, and loaded
        // stays empty so showResult shows an empty list.
        Connection conn = activity.helper.connect();
        try {
            Statement stmt = conn.createStatement();

            // Brand and category are fixed in the SQL text, and only rows with Enable='True' are
            // returned.
            String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='TONGSIS' and MerekProduct='HIMAX' and Enable='True'";
            ResultSet res = stmt.executeQuery(sql);

            while (res.next()) {
                double hargaOutlet = res.getDouble("HargaOutlet");
                double hargaUser = res.getDouble("HargaUser");
                // ENGLISH grouping uses commas, which are then turned into dots: 15000.0 formats
                // as 15,000 and becomes 15.000, while 12.5 stays 12.5.
                String hrg2 = priceFormat.format(hargaOutlet).replaceAll(",",".");
                String hrg1 = priceFormat.format(hargaUser).replaceAll(",",".");

                String iID = res.getString("IdProduct");
                // Naming the file after the product id means each product has one cached image
                // reused by every later load.
                String namaFile = res.getString("IdProduct") + ".jpg";
                String path = folder.getPath() + File.separator + namaFile;
                File f = new File(path);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (f.exists()) {
                    // decodeFile returns null for an unreadable file; the item is then listed
                    // without an image and the file is not refetched from the database.
                    Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, res.getString("NamaProduct"), hrg2 , hrg1 , res.getString("NamaWarna"), res.getString("IdProduct")));
                } else {
                    String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt2 = conn.prepareStatement(query);
                    stmt2.setString(1, iID);
                    ResultSet res2 = stmt2.executeQuery();
                    // When tbProduct has no row for this id the product is left out of loaded
                    // entirely.
                    if (res2.next()) {
                        String gambarList = res2.getString("GambarList");
                        // activity.bitmap is shared across loop turns, so it is reset to keep a
                        // null GambarList from reusing the previous product's image.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Base64.decode throws IllegalArgumentException on bad input; the
                            // outer catch then ends the loop, keeping only products added before
                            // it.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(f);
                                // Re-encodes the decoded image as JPEG at quality 100, the form
                                // later loads read back through decodeFile.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Listed even when activity.bitmap is null, that is when GambarList was
                        // null or did not decode.
                        loaded.add(new ProductItem(activity.bitmap, res.getString("NamaProduct"), hrg2 , hrg1 , res.getString("NamaWarna"), res.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // Any SQL or decode failure stops the remaining rows; items already in loaded are
            // still shown by showResult.
            e.printStackTrace();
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

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(String s) {
        showResult(s);
    }

    protected void showResult(String s) {
        activity.progressBar.setVisibility(View.GONE);
        // The adapter is cleared before the new items go into activity.products, so a load
        // replaces the rows instead of adding to them.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener holds this task to reach its activity and email.
        activity.productList.setOnItemClickListener(new HimaxProductClickListener(this));
    }
}
