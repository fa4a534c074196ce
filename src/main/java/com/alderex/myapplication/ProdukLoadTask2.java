/*
 * Work is split across AsyncTask phases: onPreExecute shows the progress bar on the UI thread,
 * then doInBackground hands off to loadProducts, which builds ProductItem rows into the loaded
 * list on a worker thread. onPostExecute then calls showProducts, which moves those rows into
 * activity.products, binds the adapter and attaches ProdukItemClickListener5. The loaded list is
 * written only by the worker and read only after it finishes, so the activity's list changes only
 * on the UI thread. The string result is always null and is not used by showProducts.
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
 * Loads every enabled SHARP row from ViewProduct for activity.products in the background, then
 * binds the list. Each row's image is cached as a file named after its IdProduct.
 */
public class ProdukLoadTask2 extends AsyncTask<String, String, String> {

    final ProdukSharp activity;
    ProdukAdapter adapter;
    /**
     * Filled off the UI thread and copied into activity.products only in showProducts.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Read once at construction; it is null if the starting intent carried no Email extra.
     */
    final String email;
    /**
     * English grouping uses commas, which each row swaps for dots: 1500000.0 formats as 1,500,000
     * and is shown as 1.500.000.
     */
    final NumberFormat numberFormat;

    public ProdukLoadTask2(ProdukSharp activity) {
        this.activity = activity;
        // Built over activity.products, the same list showProducts fills.
        adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.products);
        intent = this.activity.getIntent();
        email = intent.getStringExtra("Email");
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... args) {
        return loadProducts(args);
    }

    protected String loadProducts(String... args) {
        // The result of mkdirs is ignored; if the folder cannot be made, opening a cache file
        // throws an IOException that the inner catch logs, and the row is still listed.
        File sd = Environment.getExternalStorageDirectory();
        File picFolder = new File(sd.toString() + "/Android/Data", "com.waw.app");
        if (!picFolder.exists()) {
            picFolder.mkdirs();
        }
        // If getConnection returns null, createStatement throws a NullPointerException, which the
        // outer catch logs, and no rows load.
        Connection conn = activity.productHelper.getConnection();
        try {
            Statement stmt = conn.createStatement();
            String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SHARP' and Enable='True'";
            ResultSet rs = stmt.executeQuery(sql);

            // Any exception inside this loop ends the whole load, but rows already in loaded are
            // kept and still shown.
            while (rs.next()) {
                final double dHargaToko = rs.getDouble("HargaOutlet");
                final double dHargaSR = rs.getDouble("HargaUser");
                String sIdProduct = rs.getString("IdProduct");
                // The cache file is named from the product id, so id P001 maps to P001.jpg inside
                // picFolder.
                String file = rs.getString("IdProduct");
                file += ".jpg";
                String pathName = picFolder.getPath() + File.separator + file;
                File myFilePhoto = new File(pathName);

                // Use the cached image if present, otherwise fetch it from the database and cache it
                if (myFilePhoto.exists()) {
                    // A cached file that fails to decode gives a null bitmap, and the row is still
                    // added without a picture.
                    Bitmap bitmap = BitmapFactory.decodeFile(myFilePhoto.getAbsolutePath());

                    loaded.add(new ProductItem(bitmap,
                            rs.getString("NamaProduct"),
                            numberFormat.format(dHargaToko).replaceAll(",", "."),
                            numberFormat.format(dHargaSR).replaceAll(",", "."),
                            rs.getString("NamaWarna"),
                            rs.getString("IdProduct")));
                } else {
                    // The image column is read only on a cache miss, with one query per product
                    // and the id passed as a bind parameter.
                    String sql1 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt1 = conn.prepareStatement(sql1);
                    stmt1.setString(1, sIdProduct);
                    ResultSet rs1 = stmt1.executeQuery();
                    // A product with no matching tbProduct row is skipped entirely rather than
                    // listed without an image.
                    if (rs1.next()) {
                        String gambarList = rs1.getString("GambarList");
                        // image and imageBytes are scratch fields on the activity; resetting image
                        // here stops a null GambarList from reusing the previous product's bitmap.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            // If decoding fails, the catch below stops the loop at this product.
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream outputStream = new FileOutputStream(myFilePhoto);
                                // The decoded bitmap is re-encoded as JPEG at quality 100 rather
                                // than the stored bytes being written, so the cache file is JPEG
                                // whatever format GambarList held.
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                outputStream.flush();
                                outputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Added even when image is null, so a product with a null GambarList
                        // appears without a picture.
                        loaded.add(new ProductItem(activity.image,
                                rs.getString("NamaProduct"),
                                numberFormat.format(dHargaToko).replaceAll(",", "."),
                                numberFormat.format(dHargaSR).replaceAll(",", "."),
                                rs.getString("NamaWarna"),
                                rs.getString("IdProduct")));
                    }
                }
            }

        } catch (Exception e) {
            // Errors are only logged; the task still completes, and onPostExecute shows whatever
            // was collected before the failure.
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
    protected void onProgressUpdate(String... args) {
        super.onProgressUpdate(args);
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }

    /**
     * Runs on the UI thread, as it must, because it changes views and the adapter's backing list.
     */
    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // Cleared before refilling so a repeated load does not keep rows from an earlier one.
        adapter.clear();
        // The rows reach the adapter through the list it shares with the activity, and setAdapter
        // on the next line makes the list view read them.
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // Each load attaches a new listener that replaces any earlier one and holds this task.
        activity.productList.setOnItemClickListener(new ProdukItemClickListener5(this));
    }
}
