/*
 * Queries the product view for enabled tablet rows on a worker thread and turns each row into a
 * ProductItem with an image and two formatted prices. On the UI thread it then appends them to
 * activity.products and binds activity.tabletList through a ProdukAdapter built over that same
 * list. An image is read from a per-product JPEG file on external storage when one exists;
 * otherwise it is decoded from the Base64 GambarList column and written to that file. AsyncTask
 * calls onPreExecute, doInBackground and onPostExecute in that order, so the progress bar shows
 * while loading and hides once the rows are bound.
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
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Loads every enabled tablet on a worker thread, then puts them into activity.products and binds
 * the list on the UI thread.
 */
public class AllTabletTask extends AsyncTask {
    final KategoriTablet activity;

    ProdukAdapter adapter;
    /**
     * Filled only on the worker thread and copied into activity.products only in showProducts, so
     * the list the adapter reads changes on the UI thread alone.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent;

    final String email;

    /**
     * English formatting groups thousands with commas, which are then swapped for dots; for
     * example 1500000 becomes "1,500,000" and then "1.500.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public AllTabletTask(KategoriTablet activity) {
        this.activity = activity;
        this.adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        this.intent = activity.getIntent();
        this.email = this.intent.getStringExtra("Email");
    }

    // Loads all enabled tablets, caching each product image as a JPEG on external storage
    protected String loadProducts(String... strings) {
        Bitmap bitmap;
        File sdCard = Environment.getExternalStorageDirectory();
        // The result of mkdirs is not checked; if the folder cannot be made, the later file write
        // throws, is logged, and the item is still listed.
        File dir = new File(sdCard.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) dir.mkdirs();
        Connection connection = this.activity.connector.connect();
        try {
            // If connect() returned null this call throws, the outer catch logs it, and the list
            // stays empty.
            ResultSet rsKat = connection.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct," +
                    "MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='TABLET'" +
                    " and Enable='True'");
            while (rsKat.next()) {
                double hargaOutlet = rsKat.getDouble("HargaOutlet");
                double hargaUser = rsKat.getDouble("HargaUser");
                String idProduct = rsKat.getString("IdProduct");
                // The cache file is named only by product ID, so once it exists the database image
                // for that product is not read again.
                String nameImage = rsKat.getString("IdProduct") + ".jpg";
                String path = dir.getPath() + File.separator + nameImage;
                File f = new File(path);
                if (f.exists()) {
                    bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,
                            rsKat.getString("NamaProduct")
                            ,this.numberFormat.format(hargaOutlet).replaceAll(",", ".")
                            ,this.numberFormat.format(hargaUser).replaceAll(",", ".")
                            ,rsKat.getString("NamaWarna")
                            ,rsKat.getString("IdProduct")
                    ));
                } else {
                    String sqlImage = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = connection.prepareStatement(sqlImage);
                    imageStatement.setString(1, idProduct);
                    ResultSet rs3 = imageStatement.executeQuery();
                    // A product with no matching tbProduct row is left out of the list, even
                    // though it matched the view query.
                    if (rs3.next()) {
                        String gambarList = rs3.getString("GambarList");
                        // Reset for each row so an earlier product's image is not reused when this
                        // row's GambarList is null.
                        this.activity.bitmap = null;
                        if (gambarList != null) {
                            // Text that is not valid Base64 makes decode throw
                            // IllegalArgumentException, which ends the whole loop through the
                            // outer catch.
                            this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            this.activity.bitmap = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (this.activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(f);
                                this.activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(this.activity.bitmap,
                                rsKat.getString("NamaProduct")
                                ,this.numberFormat.format(hargaOutlet).replaceAll(",", ".")
                                ,this.numberFormat.format(hargaUser).replaceAll(",", ".")
                                ,rsKat.getString("NamaWarna")
                                ,rsKat.getString("IdProduct")
                        ));
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure stops the loop, but items already added stay in loaded and are still
            // shown.
            ex.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (connection != null) {
                try {
                    connection.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Always null; showProducts receives it and ignores it.
        return null;
    }

    protected void showProducts(String result) {
        this.activity.progressBar.setVisibility(View.GONE);
        // Appends without clearing, so whatever activity.products already held stays ahead of the
        // new rows.
        this.activity.products.addAll(loaded);
        this.activity.tabletList.setAdapter(adapter);

        // Replaces any listener set by an earlier task, so taps forward this task's email to
        // DetailProduct.
        activity.tabletList.setOnItemClickListener(new AllTabletItemClickListener2(this));
    }

    protected void updateProgress(String... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected Object doInBackground(Object[] param) {
        return loadProducts((String[]) param);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }

    @Override
    protected void onPreExecute() {
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((String[]) values);
    }
}
