/*
 * Drives one KategoriMousekeyboard screen through an AsyncTask. onPreExecute shows the progress
 * bar, doInBackground gathers rows into loaded off the main thread, and onPostExecute calls
 * showProducts to put them on screen. For each product the picture is read from a JPEG cache on
 * external storage when available. If not, it is decoded from tbProduct's Base64 column through
 * the screen's image and imageData fields and then cached. The list's taps are handled by
 * BrotherItemClickListener4.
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
 * Loads enabled BROTHER products of category MOUSEKEYBOARD in the background, then puts them into
 * the activity's item list and shows them in categoryList.
 */
public class BrotherProductLoader4 extends AsyncTask<String, Void, String> {

    final KategoriMousekeyboard activity;
    final Intent intent;
    ProdukAdapter adapter;
    /**
     * Written only during doInBackground and read only in showProducts, after the background work
     * is done.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final NumberFormat numberFormat;
    final String email;

    public BrotherProductLoader4(KategoriMousekeyboard activity) {
        this.activity = activity;
        // Wraps the screen's items list, so what showProducts adds there is what the list shows.
        this.adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.items);
        this.intent = this.activity.getIntent();
        this.email=this.intent.getStringExtra("Email");
        this.numberFormat= NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    @Override
    protected String doInBackground(String... params) {
        File root = Environment.getExternalStorageDirectory();
        File dir = new File(root.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // If getConnection returns null, createStatement throws, the catch leaves loaded empty and
        // close is skipped in the finally.
        final Connection connection = this.activity.connector.getConnection();
        try {
            ResultSet resultSet = connection.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='MOUSEKEYBOARD' and MerekProduct='BROTHER' and Enable='True'");
            while (resultSet.next()) {
                File file = null;
                double priceOutlet= resultSet.getDouble("HargaOutlet");
                double priceUser=resultSet.getDouble("HargaUser");
                String IdProduct = resultSet.getString("IdProduct");
                String idProduct = resultSet.getString("IdProduct") + ".jpg";
                // Each product maps to one file named after its id, for example P01 to P01.jpg.
                String relativePath = dir.getPath() + File.separator + idProduct;
                file = new File(relativePath);
                // On a cache hit the database is not asked for the image; a file that will not
                // decode leaves the item with a null picture.
                if (file.exists()) {
                    Bitmap image = BitmapFactory.decodeFile(file.getAbsolutePath());
                    // With English grouping and commas replaced by dots, 1250000.0 is shown as
                    // 1.250.000.
                    loaded.add(new ProductItem(image, resultSet.getString("NamaProduct"), this.numberFormat.format(priceOutlet).replaceAll(",","."),
                            this.numberFormat.format(priceUser).replaceAll(",","."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                } else {
                    // not cached yet: load the image from the database and store it on disk
                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = connection.prepareStatement(imageQuery);
                    imageStatement.setString(1, IdProduct);
                    ResultSet rsImage = imageStatement.executeQuery();
                    // No tbProduct row for the id means the product is not listed.
                    if (rsImage.next()) {
                        String gambarList = rsImage.getString("GambarList");
                        // Cleared first so a bitmap from the previous product cannot end up on
                        // this one.
                        this.activity.image = null;
                        if (gambarList != null) {
                            this.activity.imageData = Base64.decode(gambarList, Base64.DEFAULT);
                            this.activity.image = BitmapFactory.decodeByteArray(this.activity.imageData, 0, this.activity.imageData.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (this.activity.image != null) {
                            try {
                                FileOutputStream outStream = new FileOutputStream(file);
                                this.activity.image.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                                outStream.flush();
                                outStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(this.activity.image, resultSet.getString("NamaProduct"), this.numberFormat.format(priceOutlet).replaceAll(",","."),
                                this.numberFormat.format(priceUser).replaceAll(",","."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception ex) {
            // An exception stops the loop but keeps every product added so far, and those are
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
        // The result is always null, and showProducts ignores it.
        return null;
    }

    protected void showProducts(final String s) {
        this.activity.progressBar.setVisibility(View.GONE);
        // Emptying the adapter before addAll removes only earlier rows, never the ones just
        // loaded.
        this.adapter.clear();
        this.activity.items.addAll(loaded);
        this.activity.categoryList.setAdapter(this.adapter);
        this.activity.categoryList.setOnItemClickListener(new BrotherItemClickListener4(this));
    }

    @Override
    protected void onPreExecute() {
        // Called on the main thread before doInBackground, so the bar stays up until showProducts
        // hides it.
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(final String s) {
        this.showProducts(s);
    }
}
