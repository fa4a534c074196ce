/*
 * Loads the enabled ADVAN products of the TASLAPTOP category from the database and fills the
 * activity's product list with them. onPreExecute shows the loading bar, doInBackground runs
 * loadProducts on a worker thread to fill loaded, and onPostExecute runs showProducts on the UI
 * thread to copy those rows into activity.products and attach the click listener. Pictures come
 * from a JPEG cache on external storage keyed by IdProduct, or, on a miss, from the Base64
 * GambarList column, which is then cached.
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

public class TaslaptopLoader extends AsyncTask {
    final ProdukAdvan activity;
    ProdukAdapter adapter;
    /**
     * Written only by the worker thread and read only in showProducts after it ends, so this
     * loader changes activity.products only on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Locale.ENGLISH groups thousands with commas, which loadProducts turns into dots.
     */
    final NumberFormat priceFormat;

    /**
     * The adapter wraps activity.products, so rows appended to that list are what it shows. Email
     * comes from the launching intent and is passed on when an item is clicked.
     */
    public TaslaptopLoader(ProdukAdvan activity){
        this.activity = activity;
        this.adapter = new ProdukAdapter(
                this.activity,
                R.layout.posisiproduk,
                activity.products
        );
        this.intent = this.activity.getIntent();
        this.email = intent.getStringExtra("Email");

        priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * Always returns null and ignores its arguments; its output is the loaded list. An exception
     * stops the loop at that row, and the rows collected before it are still shown.
     */
    protected String loadProducts(String... strings) {
        File sdcard = Environment.getExternalStorageDirectory();
        File folder = new File(sdcard.toString()+"/Android/Data", "com.waw.app");
        if (!folder.exists()){
            // If the folder cannot be created, no cached file is ever found and each write below
            // throws an IOException that is only printed.
            folder.mkdirs();
        }
        // A null connection makes createStatement throw, which the catch prints, so the list is
        // shown empty.
        Connection connection = activity.dataHelper.getConnection();

        try{
            Statement statement = connection.createStatement();
            ResultSet resultSet =  statement.executeQuery("select " +
                    "IdProduct" +
                    ",NamaProduct" +
                    ",KategoriProduct" +
                    ",MerekProduct" +
                    ",HargaUser" +
                    ",HargaOutlet" +
                    ",NamaWarna" +
                    ",Enable" +
                    " from ViewProduct" +
                    " where MerekProduct='ADVAN'" +
                    " and KategoriProduct='TASLAPTOP'" +
                    " and Enable='True'");

            while(resultSet.next()){

                // getDouble gives 0 for a SQL NULL, so such a price shows as 0.
                double hargaOutlet = resultSet.getDouble("HargaOutlet");
                double hargaUser = resultSet.getDouble("HargaUser");
                String idProduct = resultSet.getString("IdProduct");

                String imagepath = resultSet.getString("IdProduct") + ".jpg";
                String fullPath = folder.getPath() + File.separator + imagepath;

                File fileCek = new File(fullPath);
                if (fileCek.exists()) {
                    // decodeFile returns null for a file it cannot decode; the row is still added,
                    // without a picture.
                    Bitmap bmp = BitmapFactory.decodeFile(fileCek.getAbsolutePath());

                    // Example: 185000.0 formats as 185,000 and is shown as 185.000.
                    loaded.add(new ProductItem(
                            bmp,
                            resultSet.getString("NamaProduct"),
                            priceFormat.format(hargaOutlet).replaceAll(",", "."),
                            priceFormat.format(hargaUser).replaceAll(",", "."),
                            resultSet.getString("NamaWarna"),
                            resultSet.getString("IdProduct")
                    ));
                }
                else
                {
                    // Image not cached yet: load it from the database and store it as a JPEG file
                    PreparedStatement statementExtract = connection.prepareStatement("select " +
                            "IdProduct" +
                            ",GambarList" +
                            " from tbProduct where IdProduct=?");
                    statementExtract.setString(1, idProduct);
                    ResultSet resultSetExtract = statementExtract.executeQuery();
                    // With no tbProduct row for this id, nothing is added and the product is
                    // missing from the list.
                    if(resultSetExtract.next()){
                        String gambarList = resultSetExtract.getString("GambarList");
                        // Reset for each row so an earlier product's bitmap is never reused when
                        // GambarList is null.
                        activity.image = null;
                        if (gambarList != null) {
                            // Invalid Base64 makes decode throw IllegalArgumentException, which
                            // ends the whole loop through the outer catch.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0 , activity.imageBytes.length);
                        }

                        // The file is written and closed before the row is added, so later runs
                        // read this image from the cache.
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(fileCek);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, out);

                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.image
                                ,resultSet.getString("NamaProduct"),
                                priceFormat.format(hargaOutlet).replaceAll(",", "."),
                                priceFormat.format(hargaUser).replaceAll(",", "."),
                                resultSet.getString("NamaWarna"),
                                resultSet.getString("IdProduct")));
                    }
                }

            }
        }
        catch (Exception ex)
        {
            // Only printed; loadProducts still returns, so onPostExecute shows the partial list.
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

        return null;
    }

    protected void showProducts(String result){
        this.activity.loadingBar.setVisibility(View.GONE);
        // Cleared before this run's rows are appended to activity.products, the list the adapter
        // wraps.
        adapter.clear();
        activity.products.addAll(loaded);
        this.activity.productList.setAdapter(adapter);
        // The listener holds this loader to reach the activity and the email when a row is tapped.
        this.activity.productList.setOnItemClickListener(
                new TaslaptopItemClickListener(this)
        );
    }

    protected void updateProgress(String... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // Worker thread; the execute arguments are cast to String[] and passed on unread.
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String)o);
    }

    @Override
    protected void onPreExecute() {
        this.activity.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((String[]) values);
    }
}
