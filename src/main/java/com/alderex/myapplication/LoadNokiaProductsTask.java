/*
 * Loads enabled MICROSD products of brand NOKIA from the database on a worker thread and shows
 * them in the KategoriMicrosd list. onPreExecute shows the progress bar, doInBackground fills the
 * task's own loaded list, and onPostExecute copies it into activity.products and binds the adapter
 * and a click listener. Each product image is cached on external storage as its IdProduct plus
 * .jpg, so it is fetched from the database only while no cached file exists.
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

// For loading products from database and saving into local storage
// untuk micro nokia
public class LoadNokiaProductsTask extends AsyncTask<String, Void, String> {
    // Associate the task with the UI we need to touch.

    final Intent intent;
    /**
     * Email extra of the intent that opened the activity, forwarded by the click listener; null if
     * the extra is absent.
     */
    final String email;
    final KategoriMicrosd activity;
    ProdukAdapter adapter;
    /**
     * Written only by loadProducts on the worker thread and read by showProducts on the UI thread
     * after it returns.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * English grouping uses commas, which loadProducts turns into dots: 25000.0 formats as 25,000
     * and is shown as 25.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public LoadNokiaProductsTask(KategoriMicrosd activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... params) {
        return loadProducts(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }

    protected String loadProducts(String... params) {
        File sdcard = Environment.getExternalStorageDirectory();

        File folder = new File(sdcard.toString() + "/Android/Data", "com.waw.app");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // If this returns null, createStatement throws, the catch logs it, close is skipped and no
        // products are added.
        Connection conn = activity.connector.getConnection();
        String imageQuery;

        try {
            Statement stmt = conn.createStatement();
            PreparedStatement stmtGambar;
            String querySelectProduk = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='MICROSD' and MerekProduct='NOKIA' and Enable='True'";
            ResultSet resProduk = stmt.executeQuery(querySelectProduk);
            while (resProduk.next()) {
                // A SQL NULL price reads as 0 and shows as 0.
                double hargaProKos = (resProduk.getDouble("HargaOutlet"));
                double hargaProTok = (resProduk.getDouble("HargaUser"));
                String idProduct = resProduk.getString("IdProduct");
                String fileName = resProduk.getString("IdProduct") + ".jpg";
                String filePathProduct = folder.getPath() + File.separator + fileName;
                File imageFile = new File(filePathProduct); //just here we give the address of the image
                // Cache hit: no image query is made; a file that will not decode gives a null
                // bitmap and the product is listed without an image.
                if (imageFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resProduk.getString("NamaProduct"), priceFormat.format(hargaProKos).replaceAll(",", "."),priceFormat.format(hargaProTok).replaceAll(",", "."), resProduk.getString("NamaWarna"), resProduk.getString("IdProduct")));
                } else {
                    imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    stmtGambar = conn.prepareStatement(imageQuery);
                    stmtGambar.setString(1, idProduct);
                    ResultSet rsLoadProduk = stmtGambar.executeQuery();
                    // With no tbProduct row for this id, the product is left out of the list.
                    if (rsLoadProduk.next()) {
                        String gambarList = rsLoadProduk.getString("GambarList");
                        // Reset the activity's shared field so a previous row's image is not
                        // reused when GambarList is null.
                        activity.image = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException, which the outer
                            // catch takes, ending the loop with earlier rows kept.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(imageFile);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.image, resProduk.getString("NamaProduct"), priceFormat.format(hargaProKos).replaceAll(",", "."),priceFormat.format(hargaProTok).replaceAll(",", "."), resProduk.getString("NamaWarna"), resProduk.getString("IdProduct")));

                    }
                }
            }
        } catch (Exception e) {
            // Any failure ends the loop, but the task still reaches onPostExecute and shows what
            // was loaded so far.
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

    /**
     * Runs on the UI thread; result is always null and unused.
     */
    protected void showProducts(String result) {
        // Drop the progress bar, show results.
        activity.progressBar.setVisibility(View.GONE);

        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener gets this task so it can reach activity and email when a row is tapped.
        activity.productList.setOnItemClickListener(new NokiaItemClickListener(this));
    }
}
