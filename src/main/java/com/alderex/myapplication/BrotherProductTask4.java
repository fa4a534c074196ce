/*
 * Loads the enabled KOMPUTER products of brand BROTHER from a database and shows them in the
 * activity's list. The constructor and onPreExecute run on the UI thread, doInBackground hands the
 * work to loadProducts on a worker thread, and onPostExecute passes on to showProducts back on the
 * UI thread. loadProducts only fills the task's own loaded list, and showProducts moves those
 * items into activity.productList, which the adapter wraps. Images come from a per-product JPEG
 * cache on external storage or, when absent, from a Base64 column that is decoded and then cached,
 * using the activity's bitmap and imageBytes fields as scratch.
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

public class BrotherProductTask4 extends AsyncTask<String, Void, String> {

    final KategoriKomputer activity;
    ProdukAdapter adapter;
    /**
     * Filled only on the worker thread by loadProducts and read only in showProducts, after
     * AsyncTask has moved back to the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Groups thousands with commas, and each use swaps them for dots, so 1500000.0 is shown as
     * 1.500.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public BrotherProductTask4(KategoriKomputer activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Always returns null, because the real output is the loaded list. Any exception other than a
     * cache-write IOException ends the row loop, but items added before it are still shown by
     * showProducts.
     */
    protected String loadProducts(String... params) {
        File ExternalStorage = Environment.getExternalStorageDirectory();
        File dir = new File(ExternalStorage.toString() + "/Android/Data", "com.waw.app");

        if (!dir.exists()) {
            dir.mkdirs();
        }

        // If connect returns null, createStatement throws, the catch below logs it and loaded
        // stays empty, so an empty list is shown.
        Connection conn = activity.connector.connect();

        try {
            String productQuery = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='KOMPUTER' and MerekProduct='BROTHER' and Enable='True'";
            Statement productStmt = conn.createStatement();
            ResultSet productRe = productStmt.executeQuery(productQuery);

            while (productRe.next()) {
                double hargaTokoF = productRe.getDouble("HargaOutlet");
                double hargaUserF = productRe.getDouble("HargaUser");
                String idProdukImage = productRe.getString("IdProduct");

                String fileImage = null;
                String idProduk = productRe.getString("IdProduct")+".jpg";
                // For IdProduct P01 the cache path is <dir>/P01.jpg, and the same file is read
                // here or written below.
                fileImage = dir.getPath() + File.separator + idProduk;
                File imageFile = new File(fileImage);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (imageFile.exists()) {
                    // decodeFile returns null for a file it cannot read as an image, and the item
                    // is still added, just without a picture.
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());

                    loaded.add(new ProductItem(bitmap, productRe.getString("NamaProduct"), priceFormat.format(hargaTokoF).replaceAll(",","."), priceFormat.format(hargaUserF).replaceAll(",","."), productRe.getString("NamaWarna"), productRe.getString("IdProduct")
                    ));

                } else {
                    String idQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement idStmt = conn.prepareStatement(idQuery);
                    idStmt.setString(1, idProdukImage);
                    // This second query runs on the same connection; a product with no tbProduct
                    // row fails idRe.next() and is left out of the list entirely.
                    ResultSet idRe = idStmt.executeQuery();

                    if (idRe.next()) {
                        String gambarList = idRe.getString("GambarList");
                        // Reset for each row so a bitmap from an earlier product is never reused
                        // when this row's image column is null.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes,0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fOut = new FileOutputStream(imageFile);
                                // Once this JPEG is written at quality 100, later runs take the
                                // cached branch above instead of querying tbProduct.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG,100,fOut);
                                fOut.flush();
                                fOut.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.bitmap, productRe.getString("NamaProduct"), priceFormat.format(hargaTokoF).replaceAll(",","."), priceFormat.format(hargaUserF).replaceAll(",","."), productRe.getString("NamaWarna"), productRe.getString("IdProduct")));
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            try {
                if (conn != null) conn.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.productList.addAll(loaded);
        activity.listView.setAdapter(adapter);
        // The listener keeps this task so it can read activity and email whenever a row is tapped.
        activity.listView.setOnItemClickListener(new BrotherItemClickListener16(this));
    }

    @Override
    protected String doInBackground(String... params) {
        return loadProducts(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }
}
