/*
 * Loads the enabled Huawei products in the SMARTPHONE category from the SQL database on a
 * background thread and lists them in the ProdukHuawei activity. doInBackground runs one
 * ViewProduct query and builds a ProductItem per row into loaded. The image comes from a JPEG
 * cached on external storage, or, when that file does not exist, from base64 text in tbProduct,
 * which is decoded and then cached. activity.bitmap and activity.imageBytes carry it, fields the
 * laptop, speaker and tablet tasks also write. onPostExecute hides the progress bar, fills
 * activity.products from loaded and attaches the adapter and HuaweiSmartphoneClickListener.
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

public class HuaweiSmartphoneTask extends AsyncTask<String,String,String> {
    final ProdukHuawei activity;
    ProdukAdapter adapter;
    /**
     * Filled by loadProducts on the worker thread; showProducts reads it only after that returns.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Read once from the launching intent's "Email" extra; null if it was not supplied.
     */
    final String email;
    /**
     * Commas from English grouping become dots below, e.g. 3200000.0 becomes "3,200,000" and then
     * "3.200.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    public HuaweiSmartphoneTask(ProdukHuawei produkHuawei){
        super();
        activity = produkHuawei;
        // The adapter is built over activity.products, so items added to that list are what the
        // list shows.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }
    @Override
    protected String doInBackground(String... params){
        return loadProducts(params);
    }
    protected String loadProducts(String... params) {
        File sdcard = Environment.getExternalStorageDirectory();
        // mkdirs is not checked; without the folder, the cache write throws an IOException that is
        // caught and logged.
        File folder = new File(sdcard.toString() + "/Android/Data", "com.waw.app");
        if (!folder.exists()){
            folder.mkdirs();
        }
        // Each run opens its own connection and closes it in finally. A null connection fails at
        // createStatement and leaves the list empty.
        Connection conn = activity.productHelper.getConnection();
        try {
            Statement st = conn.createStatement();
            // Selects only HUAWEI SMARTPHONE rows whose Enable is 'True'.
            ResultSet set = st.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='HUAWEI' and KategoriProduct='SMARTPHONE' and Enable='True'");
            while (set.next()) {
                double hargaoutlet = set.getDouble("HargaOutlet");
                double hargauser = set.getDouble("HargaUser");
                String Idproduct = set.getString("IdProduct");
                // The id alone names the cache file, e.g. S05 gives S05.jpg.
                String fileName = set.getString("IdProduct")+".jpg";
                String targetPath =folder.getPath()+ File.separator+fileName;
                File file2 = new File(targetPath);
                // Use the cached image if present, else load it from the database and cache it
                if(file2.exists()) {
                    // null for an undecodable file; the product is still listed.
                    final Bitmap bitmap = BitmapFactory.decodeFile(file2.getAbsolutePath());
                    loaded.add(
                            new ProductItem(
                                    bitmap,
                                    set.getString("NamaProduct"),
                                    numberFormat.format(hargaoutlet).replaceAll(",","."),
                                    numberFormat.format(hargauser).replaceAll(",","."),
                                    set.getString("NamaWarna"),
                                    set.getString("IdProduct")
                            )
                    );
                }
                else {
                    String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement st2 = conn.prepareStatement(query);
                    st2.setString(1, Idproduct);
                    ResultSet set2 = st2.executeQuery();
                    // If tbProduct has no matching row, this product is dropped from the list.
                    if (set2.next()) {
                        String gambarList = set2.getString("GambarList");
                        // Reset before decoding so a null GambarList does not reuse the previous
                        // product's bitmap.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fileOutput = new FileOutputStream(file2);
                                // JPEG at quality 100; a later run uses this file and skips the
                                // image query.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutput);
                                fileOutput.flush();
                                fileOutput.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(
                                new ProductItem(
                                        activity.bitmap,
                                        set.getString("NamaProduct"),
                                        numberFormat.format(hargaoutlet).replaceAll(",", "."),
                                        numberFormat.format(hargauser).replaceAll(",", "."),
                                        set.getString("NamaWarna"),
                                        set.getString("IdProduct")
                                )
                        );
                    }
                }

            }
        } catch (Exception e) {
            // Failure ends the loop early, but items already in loaded still reach the list.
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
        // Never carries a value; showProducts ignores it.
        return null;
    }
    @Override
    protected void onPreExecute(){
        // UI thread, before doInBackground.
        activity.progressBar.setVisibility(View.VISIBLE);

    }
    @Override
    protected void onProgressUpdate(String... values) {
        // Passes straight to AsyncTask; publishProgress is not called anywhere in this task.
        super.onProgressUpdate(values);
    }
    @Override
    protected void onPostExecute(String s) {
        showProducts(s);
    }
    protected void showProducts(String s) {

        // UI thread. The adapter's clear comes before addAll so earlier rows are not kept ahead of
        // the new ones.
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new HuaweiSmartphoneClickListener(this));
    }
}
