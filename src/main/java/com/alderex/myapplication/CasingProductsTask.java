/*
 * Loads the enabled HUAWEI products in the CASING category and shows them in ProdukHuawei's
 * productList. onPreExecute shows the progress bar, and loadProducts then runs on a worker thread,
 * building one ProductItem per ViewProduct row into loaded. Each picture is read from a JPEG cache
 * on external storage or, when no file exists, decoded from tbProduct's Base64 GambarList column
 * and written to the cache. showProducts runs on the UI thread once loading ends; it hides the
 * bar, appends loaded to activity.products and installs CasingItemClickListener7. The activity's
 * bitmap and imageBytes fields hold each row's decoded image in turn.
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
import java.util.Locale;

/**
 * Extends the raw AsyncTask type, so every value passes as Object and is cast back to String types
 * in the overrides.
 */
public class CasingProductsTask extends AsyncTask {

    final ProdukHuawei activity;
    ProdukAdapter adapter;
    final Intent intent;
    final String email;
    final NumberFormat numberFormat;
    /**
     * Written only on the worker and read only in showProducts after the background step has
     * finished, so the worker leaves activity.products alone.
     */
    private final ArrayList<ProductItem> loaded = new ArrayList<ProductItem>();

    public CasingProductsTask(ProdukHuawei activity) {
        this.activity = activity;
        // The adapter is given activity.products itself, the list showProducts later appends to.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Email is taken from the activity's starting intent and passed on to DetailProduct by the
        // click listener. It is null when the extra is missing.
        email = intent.getStringExtra("Email");
        // English grouping puts commas between thousands, and the loop turns them into dots. For
        // example, 75000.0 becomes 75,000 and then 75.000.
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    // Executed on background thread
    protected String loadProducts(String... params) {

        // Cached images live under <external storage>/Android/Data/com.waw.app. The directory is
        // made up front so that writing a JPEG on a cache miss has a parent to write into.
        File root1 = Environment.getExternalStorageDirectory();
        File appDir = new File(root1.toString() + "/Android/Data", "com.waw.app");
        if (!appDir.exists()){
            appDir.mkdirs();
        }

        //create a connection to the database
        Connection con = activity.productHelper.getConnection();

        // A null connection from the helper makes createStatement throw here. The exception is
        // printed and loaded stays empty.
        try {
            Statement statement = con.createStatement();

            //get the list of productName from the database
            ResultSet rs = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser," +
                    "HargaOutlet,NamaWarna,Enable from ViewProduct " +
                    "where MerekProduct='HUAWEI' and KategoriProduct='CASING' and Enable='True'");

            // Each row contributes at most one ProductItem. A row with no cached file and no
            // tbProduct match adds nothing.
            while (rs.next()) {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String idproduct = rs.getString("IdProduct");

                // The cache file name is the product id plus .jpg, so id C12 is looked up as
                // C12.jpg.
                String fileNames = rs.getString("IdProduct") + ".jpg";
                String ls_Path = appDir.getPath() + File.separator + fileNames;

                File file = new File(ls_Path);
                // A cached file is decoded as is. A file that will not decode gives a null bitmap,
                // but the item is still added.
                if(file.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    // Outlet and user prices are both formatted and then have their commas turned
                    // into dots.
                    loaded.add(new ProductItem(
                            myBitmap,
                            rs.getString("NamaProduct"),
                            numberFormat.format(hargaOutlet).replaceAll(",","."),
                            numberFormat.format(hargaUser).replaceAll(",","."),
                            rs.getString("NamaWarna"),
                            rs.getString("IdProduct")));
                } else {
                    // When the file is missing, the picture is read from tbProduct for this id
                    // through a bound parameter.
                    String qry = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageQuery = con.prepareStatement(qry);
                    imageQuery.setString(1, idproduct);
                    ResultSet rs2 = imageQuery.executeQuery();
                    // No tbProduct row for the id means the product is left out of the list.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Cleared so that a null GambarList cannot carry over the bitmap from the
                        // previous row.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // GambarList is Base64 text. A decode that does not yield an image
                            // leaves the bitmap null.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // Saving the decoded image lets later loads of this id take the cache
                        // branch.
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
                    // Closed after each lookup, so one statement per cache miss is not kept open
                    // for the rest of the loop.
                    imageQuery.close();

                }
            }
        }catch (Exception ex) {
            // Any failure stops the loop. Products gathered so far are still displayed.
            ex.printStackTrace();
        } finally {
            try {
                if (con != null) con.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    // Executed on UI thread
    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);

        // The adapter over activity.products is cleared before the loaded items are appended to
        // that list.
        this.adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // Row taps go to CasingItemClickListener7, which reads the email from this task.
        activity.productList.setOnItemClickListener(new CasingItemClickListener7(this));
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
