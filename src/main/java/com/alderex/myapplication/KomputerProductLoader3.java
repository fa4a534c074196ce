/*
 * Loads the enabled SONY products of category KOMPUTER on a worker thread and lists them in the
 * ProdukSony activity. The AsyncTask callbacks run in sequence: onPreExecute shows the progress
 * bar, doInBackground runs loadProducts to fill loaded from the database and an on-disk image
 * cache, and onPostExecute calls showProducts. showProducts moves loaded into activity.products,
 * binds the adapter and installs KomputerItemClickListener15. The task relies on the activity's
 * progress bar, list view, product list, database helper and image fields, which it overwrites for
 * each uncached row.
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

public class KomputerProductLoader3 extends AsyncTask {
    public KomputerProductLoader3(ProdukSony activity) {
        this.activity = activity;
        // Wraps activity.products directly, so the loaded rows appear once showProducts attaches
        // the adapter.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent=activity.getIntent();
        email=intent.getStringExtra("Email");
    }

    final ProdukSony activity;
    ProdukAdapter adapter;
    /**
     * Written only on the worker thread in loadProducts and read only on the UI thread in
     * showProducts, so the adapter's backing list is touched from the UI thread only.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The cast needs execute to have been passed a String[].
        return loadProducts((String[]) objects);
    }
    /**
     * Requests products from the database, retrieve as series of local image and price variable
     * Set them into loaded
     *
     */
    protected String loadProducts(String... params) {
        File imgFile;
        File folder= Environment.getExternalStorageDirectory();
        // product images are cached here as <IdProduct>.jpg
        File file = new File(folder.toString()+"/Android/Data", "com.waw.app");
        if (!file.exists()) {
            file.mkdirs();
        }
        // If the helper returns null, createStatement throws inside the try, nothing is loaded and
        // the finally block skips the close.
        Connection con = activity.productHelper.connect();

        try {

             // Only rows with the text True in Enable are read; brand and category are hard-coded
             // in the query.
             String Query="select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SONY' and KategoriProduct='KOMPUTER' and Enable='True'";
            Statement stmt = con.createStatement();
            ResultSet rs = stmt.executeQuery(Query);

            // An exception inside the loop, for example from bad Base64 or a failed image query,
            // ends it at the outer catch; items already in loaded are still displayed, since
            // onPostExecute still runs.
            while (rs.next()) {
                double gottedPrice = rs.getDouble("HargaOutlet");
                double gottedHargaUser=rs.getDouble("HargaUser");
                String gottedId=rs.getString("IdProduct");
                String name=rs.getString("IdProduct")+".jpg";
                String pathto=file.getPath()+ File.separator+name;
                imgFile=new File(pathto);
                if(imgFile.exists()){
                    // If the cached file cannot be decoded, the bitmap is null and the product
                    // appears without an image.
                    Bitmap myBitmap= BitmapFactory.decodeFile(imgFile.getAbsolutePath());

                    // Prices get English grouping and then every comma becomes a dot, e.g.
                    // 8750000.0 formats as 8,750,000 and is shown as 8.750.000.
                    loaded.add(new ProductItem(myBitmap,
                            rs.getString("NamaProduct"),
                            priceFormat.format(gottedPrice).replaceAll(",","."),
                            priceFormat.format(gottedHargaUser).replaceAll(",","."),
                            rs.getString("NamaWarna"),
                            rs.getString("IdProduct")));
                }else{
                    // Only reached when no cached file exists; this adds one query per uncached
                    // row.
                    String image="select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmtImage=con.prepareStatement(image);
                    stmtImage.setString(1, gottedId);
                    ResultSet gottedImage=stmtImage.executeQuery();
                    // Products with neither a cached file nor a tbProduct row are not listed.
                    if(gottedImage.next()){


                        String gambarList = gottedImage.getString("GambarList");
                        // Reset before decoding so a null GambarList leaves this row without an
                        // image rather than reusing a previous bitmap.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream out=new FileOutputStream(imgFile);
                                // Saved at JPEG quality 100 so later loads of this id use the
                                // cached branch.
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.image,
                                rs.getString("NamaProduct"),
                                priceFormat.format(gottedPrice).replaceAll(",","."),
                                priceFormat.format(gottedHargaUser).replaceAll(",","."),
                                rs.getString("NamaWarna"),
                                rs.getString("IdProduct")));
                    }
                }


            }

        } catch (Exception ex) {
            ex.printStackTrace();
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

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String) o);
    }
    @Override
    protected void onProgressUpdate(Object[] values) {
        // The cast needs the progress values to be a String[].
        reportProgress((String[]) values);
    }


    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // clear precedes addAll, so the items just loaded are never cleared by it.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener holds this task to reach its activity and email on click.
        activity.productList.setOnItemClickListener(new KomputerItemClickListener15(this));

    }
    protected void reportProgress(String... values) {
        super.onProgressUpdate(values);
    }
}
