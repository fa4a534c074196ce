/*
 * Loads every enabled HUAWEI product, across all categories, and shows it in ProdukHuawei's
 * productList. onPreExecute shows the progress bar, and loadProducts runs on a worker thread,
 * turning each ViewProduct row into a ProductItem in loaded. Each picture comes from a JPEG cache
 * on external storage or, on a miss, from the Base64 GambarList column of tbProduct, which is then
 * saved to the cache. On the UI thread, showProducts hides the bar, appends loaded to
 * activity.products and installs ReloadItemClickListener. The activity's bitmap and imageBytes
 * fields are reused as scratch space for each row.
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
 * Extends the raw AsyncTask type, so params and results pass as Object and are cast to String
 * types in the overrides.
 */
public class HuaweiProductsReloadTask extends AsyncTask {

    final ProdukHuawei activity;
    ProdukAdapter adapter;
    /**
     * Filled on the worker and read in showProducts only after loading ends, so activity.products
     * is changed on the UI thread alone.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    final NumberFormat numberFormat;

    public HuaweiProductsReloadTask(ProdukHuawei activity) {
        this.activity = activity;
        // The adapter receives activity.products itself, the same list showProducts appends to.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Email comes from the activity's starting intent and is handed to DetailProduct by
        // ReloadItemClickListener. It is null when that extra is missing.
        email = intent.getStringExtra("Email");
        // English formatting groups thousands with commas, and the loop replaces them with dots.
        // For example, 3250000.0 becomes 3,250,000 and then 3.250.000.
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    // Executed on background thread
    protected String loadProducts(String... params) {

        // The cache directory is <external storage>/Android/Data/com.waw.app. It is created first
        // so that a JPEG written on a cache miss has a parent directory.
        File root1 = Environment.getExternalStorageDirectory();
        File appDir = new File(root1.toString() + "/Android/Data", "com.waw.app");
        if (!appDir.exists()){
            appDir.mkdirs();
        }

        //create a connection to the database
        Connection con = activity.productHelper.getConnection();

        // If getConnection gave back null, createStatement throws here, the catch prints it, and
        // nothing is loaded.
        try {
            Statement statement = con.createStatement();

            //get the list of productName from the database
            ResultSet rs = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser," +
                    "HargaOutlet,NamaWarna,Enable from ViewProduct " +
                    "where MerekProduct='HUAWEI' and Enable='True'");

            // Each row yields at most one ProductItem. Rows with neither a cached file nor a
            // tbProduct match are skipped.
            while (rs.next()) {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String idproduct = rs.getString("IdProduct");

                // Cached files are named after the product id, so id H07 maps to H07.jpg in the
                // cache directory.
                String fileNames = rs.getString("IdProduct") + ".jpg";
                String ls_Path = appDir.getPath() + File.separator + fileNames;

                File file = new File(ls_Path);
                // A cached file is decoded directly. If it cannot be decoded, the bitmap is null
                // and the item is still listed.
                if(file.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    // Both prices use the same format-then-replace step, so 18000.0 is shown as
                    // 18.000.
                    loaded.add(new ProductItem(
                            myBitmap,
                            rs.getString("NamaProduct"),
                            numberFormat.format(hargaOutlet).replaceAll(",","."),
                            numberFormat.format(hargaUser).replaceAll(",","."),
                            rs.getString("NamaWarna"),
                            rs.getString("IdProduct")));
                } else {
                    // On a cache miss, the image is looked up in tbProduct by this id through a
                    // bound parameter.
                    String qry = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageQuery = con.prepareStatement(qry);
                    imageQuery.setString(1, idproduct);
                    ResultSet rs2 = imageQuery.executeQuery();
                    // With no tbProduct row for the id, this product does not appear.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Reset before decoding so that a null GambarList never reuses the
                        // previous row's bitmap.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // GambarList is Base64 text. decodeByteArray yields null when the
                            // bytes are not an image.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // Writes the image as a quality-100 JPEG so later runs find it in the
                        // cache.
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

                        loaded.add(new ProductItem(
                                activity.bitmap,
                                rs.getString("NamaProduct"),
                                numberFormat.format(hargaOutlet).replaceAll(",","."),
                                numberFormat.format(hargaUser).replaceAll(",","."),
                                rs.getString("NamaWarna"),
                                rs.getString("IdProduct")));
                    }

                }
            }

        }catch (Exception ex) {
            // Any failure ends the loop early. Items collected up to that point are still
            // displayed.
            ex.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if (con != null){
                try{
                    con.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    // Executed on UI thread
    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);

        // The loaded items are appended to activity.products, the list the new adapter was built
        // over.
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // Row taps go to ReloadItemClickListener, which takes the email from this task.
        activity.productList.setOnItemClickListener(new ReloadItemClickListener(this));
    }

    protected void updateProgress (String... progress) {
        super.onProgressUpdate(progress);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadProducts((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String)result);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((String[])values);
    }
}
