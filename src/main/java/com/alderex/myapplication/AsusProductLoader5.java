/*
 * Loads the enabled ASUS smartphones from ViewProduct off the UI thread and binds them to the
 * activity's list. The call order is onPreExecute showing the loading view, doInBackground
 * collecting ProductItem rows into loaded, and onPostExecute copying them into activity.products,
 * attaching the adapter and setting AsusItemClickListener9. Each row's image comes from a shared
 * JPEG cache on external storage or, when the file is absent, from the Base64 GambarList column of
 * tbProduct, which is then written to the cache. The activity's bitmap and imageBytes fields carry
 * each freshly decoded image on the worker thread.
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

public class AsusProductLoader5 extends AsyncTask<String, Void,String> {
    final KategoriSmartphone activity;
    ProdukAdapter adapter;
    final Intent intent;
    final String email;
    /**
     * ENGLISH grouping uses commas, which each price then has swapped for dots: 1250000.0 formats
     * as "1,250,000" and is listed as "1.250.000".
     */
    final NumberFormat numberFormat=NumberFormat.getNumberInstance(Locale.ENGLISH);
    /**
     * Written only by doInBackground and read by onPostExecute after it returns, keeping changes
     * to activity.products on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public AsusProductLoader5(KategoriSmartphone activity) {
        this.activity = activity;
        // The adapter is backed by activity.products, which onPostExecute fills from the
        // rows loaded by doInBackground before it attaches the adapter.
        adapter=new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
        intent= activity.getIntent();
        // Null if the launching intent carries no Email extra; it is forwarded as is to
        // DetailProduct.
        email=intent.getStringExtra("Email");
    }

    @Override
    protected String doInBackground(String... strings) {
        File rootData = Environment.getExternalStorageDirectory();
        // The same cache directory is used by all five loaders, so images cached for one list are
        // reused by the others.
        File dir = new File(rootData.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // If this returns null, createStatement throws inside the try and no rows are loaded.
        Connection con = activity.connector.getConnection();

        String query = "select IdProduct,NamaProduct,KategoriProduct," +
                "MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct" +
                " where KategoriProduct='SMARTPHONE' and MerekProduct='ASUS' and Enable='True'";

        Statement stmt = null;
        ResultSet rs = null;

        try {
            stmt = con.createStatement();
            rs = stmt.executeQuery(query);

            while (rs.next()) {
                double Harga = rs.getDouble("HargaOutlet");
                double HargaMember = rs.getDouble("HargaUser");
                String IDPro = rs.getString("IdProduct");
                // For an IdProduct of "A7", the cache file is "A7.jpg" inside dir.
                String fileName = rs.getString("IdProduct") + ".jpg";
                String fullPath=dir.getPath()+File.separator+fileName;
                File file = new File(fullPath);
                // Product images are cached on external storage; load from the database only when missing
                if (file.exists()) {
                    // A file that cannot be decoded gives a null bitmap; the product is listed
                    // without an image and the bad file stays in place.
                    Bitmap b = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(b, rs.getString("NamaProduct"),
                            numberFormat.format(Harga).replaceAll(",","."), numberFormat.format(HargaMember).replaceAll(",","."),
                            rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    // Runs only when no cached file exists, one query per such product; when
                    // tbProduct has no matching row the product is skipped and never listed.
                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt2 = con.prepareStatement(imageQuery);
                    stmt2.setString(1, IDPro);
                    ResultSet imageRs = stmt2.executeQuery();
                    if (imageRs.next()) {
                        String gambarList = imageRs.getString("GambarList");
                        // activity.bitmap is shared across rows, so it is cleared first; otherwise
                        // a null GambarList would leave the previous row's image in place for this
                        // one.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            // If the data cannot be decoded the bitmap is null.
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fOut = new FileOutputStream(file);
                                // The decoded bitmap is re-encoded as JPEG at full quality, so
                                // later loads read this file instead of querying GambarList.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                                fOut.flush();
                                fOut.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"),
                                numberFormat.format(Harga).replaceAll(",","."), numberFormat.format(HargaMember).replaceAll(",","."),
                                rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        }
        catch(Exception ex){
            // An exception ends the loop early; products added to loaded before it are still
            // displayed.
            ex.printStackTrace();
        }
        finally {
            // Closing the connection also closes its statements and result sets.
            if (con != null) {
                try {
                    con.close();
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Always null; onPostExecute takes its rows from loaded, not from this result.
        return null;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before the worker starts and is undone in onPostExecute.
        activity.loadingView.setVisibility(View.VISIBLE);

    }
    @Override
    protected void onPostExecute(String s) {
        // Runs on the UI thread after doInBackground returns.
        activity.loadingView.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productListView.setAdapter(adapter);

        // The listener keeps this task to read its activity and email when a row is tapped.
        activity.productListView.setOnItemClickListener(new AsusItemClickListener9(AsusProductLoader5.this));
    }
}
