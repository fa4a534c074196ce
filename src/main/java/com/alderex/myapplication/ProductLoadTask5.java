/*
 * Loads the products whose KategoriProduct is 'TASLAPTOP', MerekProduct is 'VIVO' and Enable is
 * 'True' for a KategoriTaslaptop screen and shows them in its list. The order is fixed:
 * onPreExecute shows the progress bar, doInBackground runs loadProducts on a worker thread to
 * query the database and collect ProductItems into loaded, and onPostExecute calls showProducts to
 * copy them into activity.products and bind the adapter and the click listener. Product images are
 * cached as JPEG files keyed by product id, so a later run reads the file instead of decoding the
 * GambarList column again.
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

public class ProductLoadTask5 extends AsyncTask {
    final KategoriTaslaptop activity;
    ProdukAdapter adapter;
    /**
     * Written by loadProducts on the worker thread and read by showProducts on the main thread
     * only after the background step returns.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping uses commas, which are then swapped for dots: for example, 1500000.0
     * formats as "1,500,000" and is shown as "1.500.000".
     */
    final NumberFormat numberFormat;

    public ProductLoadTask5(KategoriTaslaptop activity) {
        this.activity = activity;
        // The adapter wraps activity.products, the same list that showProducts later appends to.
        this.adapter = new ProdukAdapter
                (activity, R.layout.posisiproduk, activity.products);
        this.intent = activity.getIntent();
        // The value is null when the launching Intent has no "Email" extra; it is passed on
        // unchanged to DetailProduct.
        this.email = intent.getStringExtra("Email");
        this.numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * params is never read, and the method returns null on every path, so its real output is the
     * loaded list.
     */
    protected String loadProducts(String... params) {
        File sd = Environment.getExternalStorageDirectory();
        File f = new File(sd.toString() + "/Android/Data", "com.waw.app");

        if (!f.exists()) {
            // The mkdirs result is not checked; if the folder can't be made, the cache write below
            // throws an IOException, which is caught, and the product is still listed.
            f.mkdirs();
        }

        // The connection is released in the finally block, whether or not the query succeeds.
        Connection con = activity.connector.getConnection();
        try {
            Statement statement = con.createStatement();
            String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='TASLAPTOP' and MerekProduct='VIVO' and Enable='True'";
            ResultSet resultSet = statement.executeQuery(sql);
            while (resultSet.next()) {
                double hargaOutlet = resultSet.getDouble("HargaOutlet");
                double hargaUser = resultSet.getDouble("HargaUser");
                String idp = resultSet.getString("IdProduct");
                // The cache name is the product id plus ".jpg": id "P01" maps to <cache
                // dir>/P01.jpg, and both the read and the write use that path.
                String namapro = resultSet.getString("IdProduct") + ".jpg";
                String pathpro = f.getPath() + File.separator + namapro;
                File file = new File(pathpro);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (file.exists()) {
                    // A cached file that fails to decode gives a null bitmap, but the item is
                    // still added.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,
                            resultSet.getString("NamaProduct"),
                            numberFormat.format(hargaOutlet).replaceAll(",", "."),
                            numberFormat.format(hargaUser).replaceAll(",", "."),
                            resultSet.getString("NamaWarna"),
                            resultSet.getString("IdProduct")));
                } else {
                    String sqlp = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statementp = con.prepareStatement(sqlp);
                    statementp.setString(1, idp);
                    ResultSet resultSetp = statementp.executeQuery();
                    // When tbProduct has no row for this id, nothing is added, so the product is
                    // left out of the list.
                    if (resultSetp.next()) {
                        String gambarList = resultSetp.getString("GambarList");
                        // This is reset for each row so that a bitmap from an earlier product is
                        // not reused when GambarList is null.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException, which the outer
                            // catch takes. That ends the whole loop, and only the items collected
                            // so far are shown.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fOut = new FileOutputStream(file);
                                // The image is written as a JPEG at the highest quality setting
                                // (100).
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                                fOut.flush();
                                fOut.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // The bitmap here may be null, when GambarList was null or did not decode.
                        loaded.add(new ProductItem(activity.bitmap,
                                resultSet.getString("NamaProduct"),
                                numberFormat.format(hargaOutlet).replaceAll(",", "."),
                                numberFormat.format(hargaUser).replaceAll(",", "."),
                                resultSet.getString("NamaWarna"),
                                resultSet.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception ignored) {
            // Any failure in the query or the loop stops processing, but the items already in
            // loaded still reach showProducts.
            ignored.printStackTrace();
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
     * This runs on the main thread after loadProducts returns; result is not used.
     */
    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        // The rows are appended to the list the adapter wraps, after adapter.clear() has been
        // called.
        activity.products.addAll(loaded);
        activity.laptopList.setAdapter(adapter);
        // The listener gets this task so it can reach the activity and the email when an item is
        // tapped.
        activity.laptopList.setOnItemClickListener(new ProductItemClickListener8(this));
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast requires execute to be called with a String[]; any other Object[] throws
        // ClassCastException.
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }

    @Override
    protected void onPreExecute() {
        // The bar stays visible until showProducts hides it.
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}
