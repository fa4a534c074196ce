/*
 * Loads the enabled HUAWEI products in the ANTIGORES category and shows them in ProdukHuawei's
 * productList. onPreExecute shows the progress bar, and doInBackground runs loadProducts on a
 * worker thread, which queries ViewProduct and builds one ProductItem per row into loaded. Each
 * picture comes from a JPEG cache on external storage or, on a miss, from the Base64 GambarList
 * column of tbProduct, which is then cached. onPostExecute passes to showProducts, which hides the
 * bar, appends loaded to activity.products and installs AntigoresItemClickListener7. The
 * activity's bitmap and imageBytes fields serve as scratch space for each row.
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
 * Extends the raw AsyncTask type, so params, progress values and the result all travel as Object
 * and are cast back to String types in the overrides.
 */
public class AntigoresProductsTask extends AsyncTask {

    final ProdukHuawei activity;
    ProdukAdapter adapter;
    final Intent intent;
    final String email;
    final NumberFormat numberFormat;
    /**
     * Filled only on the worker in loadProducts and read on the UI thread in showProducts after
     * the background step has ended, so the worker never touches activity.products.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public AntigoresProductsTask(ProdukHuawei activity) {
        this.activity = activity;
        // The adapter is handed activity.products itself, the same list showProducts appends to.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Email comes from the intent that started the activity and is later handed to
        // DetailProduct by the click listener. It is null when that extra is absent.
        email = intent.getStringExtra("Email");
        // English grouping uses commas, which the loop swaps for dots. For example, 1500000.0
        // formats as 1,500,000 and is stored as 1.500.000.
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    // Executed on background thread
    protected String loadProducts(String... params) {

        // The cache directory is <external storage>/Android/Data/com.waw.app. It is created before
        // the first lookup so that writing a cached JPEG has a parent directory.
        File root1 = Environment.getExternalStorageDirectory();
        File appDir = new File(root1.toString() + "/Android/Data", "com.waw.app");
        if (!appDir.exists()){
            appDir.mkdirs();
        }

        //create a connection to the database
        Connection con = activity.productHelper.getConnection();

        // If the helper returned a null connection, createStatement throws here, the catch prints
        // it, and loaded stays empty.
        try {
            Statement statement = con.createStatement();

            //get the list of productName from the database
            ResultSet rs = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser," +
                    "HargaOutlet,NamaWarna,Enable from ViewProduct " +
                    "where MerekProduct='HUAWEI' and KategoriProduct='ANTIGORES' and Enable='True'");

            // Each row yields at most one ProductItem. A row whose image is neither cached nor
            // found in tbProduct is left out.
            while (rs.next()) {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String idproduct = rs.getString("IdProduct");

                // The cache file for a product is named after its id, so id P01 maps to <cache
                // dir>/P01.jpg.
                String fileNames = rs.getString("IdProduct") + ".jpg";
                String ls_Path = appDir.getPath() + File.separator + fileNames;

                File file = new File(ls_Path);
                // A cached file is decoded directly. If it will not decode, BitmapFactory returns
                // null and the item is still added without a picture.
                if(file.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    // Both prices go through the same format-and-replace step, so an outlet price
                    // of 25000.0 is shown as 25.000.
                    loaded.add(new ProductItem(
                            myBitmap,
                            rs.getString("NamaProduct"),
                            numberFormat.format(hargaOutlet).replaceAll(",","."),
                            numberFormat.format(hargaUser).replaceAll(",","."),
                            rs.getString("NamaWarna"),
                            rs.getString("IdProduct")));
                } else {
                    // On a cache miss, the picture is fetched from tbProduct by id through a bound
                    // parameter.
                    String qry = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageQuery = con.prepareStatement(qry);
                    imageQuery.setString(1, idproduct);
                    ResultSet rs2 = imageQuery.executeQuery();
                    // When tbProduct has no row for this id, no item is added for the product.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Reset first so that a null GambarList does not reuse the previous row's
                        // bitmap for this item.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // GambarList holds Base64 text. decodeByteArray returns null when the
                            // decoded bytes are not an image.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // The decoded image is written back as a quality-100 JPEG so the next load
                        // reads it from disk.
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
            // Any SQL, decode or file failure ends the loop. Items already in loaded are still
            // shown by showProducts.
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

        // clear() is called on this task's adapter, which wraps activity.products, before the
        // loaded items are appended to that list.
        this.adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // Row taps open DetailProduct through AntigoresItemClickListener7, which takes the email
        // from this task.
        activity.productList.setOnItemClickListener(new AntigoresItemClickListener7(this));
    }

    protected void updateProgress (String... progress) {
        super.onProgressUpdate(progress);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // FilterAntigoresClickListener starts this task with a String[], so this cast holds.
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
