/*
 * Loads the enabled BROTHER products of category TASLAPTOP on a background thread and shows them
 * in the list of a ProdukBrother screen. doInBackground queries ViewProduct once. For each row it
 * takes the image from a JPEG cache file on external storage, or else from base64 text in
 * tbProduct, which it then stores in that cache. Each result is added to loaded as a ProductItem.
 * onPreExecute shows the progress bar; onPostExecute hides it, moves loaded into activity.products
 * and installs the adapter and a LaptopItemClickListener8. The background work also writes the
 * activity's imageArray and bitmapArray fields.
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

public class LaptopProductLoader3 extends AsyncTask<String, String, String> {
    final ProdukBrother activity;
    ProdukAdapter adapter;
    /**
     * Written only in doInBackground and read in showProducts once the background work is over,
     * which hands the rows to the list on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English format groups thousands with commas, which each call site replaces with dots, so
     * 1250000.0 turns into 1,250,000 and then 1.250.000.
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public LaptopProductLoader3(ProdukBrother activity) {
        this.activity = activity;
        // Backed by activity.products, so the loaded rows appear once this adapter is set on the
        // list.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Null if the launching intent carries no "Email" extra; the item click listener forwards
        // it to DetailProduct.
        email = intent.getStringExtra("Email");
    }

    @Override
    protected String doInBackground(String... strings) {
        // Images are cached in Android/Data/com.waw.app under external storage; if that directory
        // cannot be made, no cached file is found and each write fails within the IOException
        // catch below.
        File root = Environment.getExternalStorageDirectory();
        final File waw = new File(root.toString() + "/Android/Data", "com.waw.app");
        if (!waw.exists()) {
            waw.mkdirs();
        }
        // Should connect return null, createStatement throws, the catch below logs it, no rows are
        // shown and the finally block does not close anything.
        Connection con = activity.connector.connect();
        try {
            Statement statement1 = con.createStatement();
            String sqlquery = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna," +
                    "Enable from ViewProduct where MerekProduct='BROTHER' and KategoriProduct='TASLAPTOP' and Enable='True'";
            // Any exception while reading rows stops the loop; rows already added to loaded are
            // still shown.
            ResultSet rs = statement1.executeQuery(sqlquery);
            while (rs.next()) {
                double harga = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                // Holds the product id, which keys the image lookup in tbProduct.
                String enable = rs.getString("IdProduct");
                // The cache file takes the product id as its name, so product P01 is stored as
                // P01.jpg.
                String gambar = rs.getString("IdProduct") + ".jpg";
                String path = waw.getPath() + File.separator + gambar;
                File imageFile = new File(path);
                // A cached file is decoded with no database query; a file that will not decode
                // gives the item a null bitmap.
                if (imageFile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(myBitmap, rs.getString("NamaProduct"),
                            numberFormat.format(harga).replaceAll(",", "."),
                            numberFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"),
                            rs.getString("IdProduct")));
                } else {
                    // Image not cached yet: load it from the database and store it as JPEG
                    String sqlquery1 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement3 = con.prepareStatement(sqlquery1);
                    statement3.setString(1, enable);
                    ResultSet rs1 = statement3.executeQuery();
                    // If tbProduct has no row for the id, the product is not listed at all.
                    if (rs1.next()) {
                        String gambarList = rs1.getString("GambarList");
                        // Cleared for each row so an earlier product's bitmap is never reused when
                        // this row has no image.
                        activity.bitmapArray = null;
                        if (gambarList != null) {
                            // Invalid base64 text throws IllegalArgumentException, caught by the
                            // outer catch, which ends the loop.
                            activity.imageArray = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmapArray = BitmapFactory.decodeByteArray(activity.imageArray, 0, activity.imageArray.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmapArray != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(imageFile);
                                // Quality 100 is the top JPEG setting; after this write, later
                                // loads of the product use the cached branch.
                                activity.bitmapArray.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added whether or not caching succeeded, so the item may hold a null
                        // bitmap.
                        loaded.add(new ProductItem(activity.bitmapArray, rs.getString("NamaProduct"),
                                numberFormat.format(harga).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."),
                                rs.getString("NamaWarna"), rs.getString("IdProduct")));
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
        // The return value is unused; rows reach the UI through loaded.
        return null;
    }

    /**
     * Called on the UI thread from onPostExecute, and its argument is not read. Clearing the
     * adapter before adding rows means only this load is shown; the new click listener keeps this
     * task for its activity and email.
     */
    protected void showProducts(String s) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new LaptopItemClickListener8(this));
    }

    @Override
    protected void onPostExecute(String s) {
        showProducts(s);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground; showProducts hides the bar again.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
    }
}
