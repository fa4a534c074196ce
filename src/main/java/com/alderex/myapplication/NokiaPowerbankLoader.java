/*
 * Reads NOKIA powerbank rows from the database reached through the activity's connector and builds
 * one ProductItem per row, with an image and two prices formatted with dots. doInBackground fills
 * loaded on a worker thread. onPostExecute then copies loaded into powerbank.items, attaches the
 * adapter and installs a NokiaItemClickListener7. Images come from a JPEG cache on external
 * storage, or are decoded from Base64 text in tbProduct and written to that cache. Each decoded
 * bitmap passes through the activity's image and imageData fields, which this task overwrites.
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
 * Loads the enabled NOKIA powerbanks off the UI thread, then puts them into powerbank.items and
 * binds the list and its click handler.
 */
public class NokiaPowerbankLoader extends AsyncTask {

    ProdukAdapter adapter;
    /**
     * Only loadProducts writes this list, on the worker thread, and only displayProducts reads it.
     * AsyncTask runs onPostExecute after doInBackground returns, so the two never touch it at
     * once.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent;
    /**
     * Holds the "Email" extra of the intent that started the activity, or null when that extra is
     * absent. The click listener passes it on to the detail screen.
     */
    final String email;
    /**
     * English grouping puts a comma every three digits, and the rows swap those commas for dots.
     * For example, 1250000.0 formats as "1,250,000" and is stored as "1.250.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    final KategoriPowerbank powerbank;

    public NokiaPowerbankLoader(KategoriPowerbank powerbank) {
        this.powerbank = powerbank;
        adapter = new ProdukAdapter(powerbank, R.layout.posisiproduk, powerbank.items);
        intent = powerbank.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String ...params) {
        File sourceLocation = Environment.getExternalStorageDirectory();
        File targetLocation = new File(sourceLocation.toString() + "/Android/Data","com.waw.app");

        if (!targetLocation.exists()) {
            targetLocation.mkdirs();
        }
        // If connect returns null, createStatement throws a NullPointerException, the catch below
        // handles it, loaded stays empty and an empty list is shown.
        Connection connection = powerbank.connector.connect();
        try {
            // Only rows with category POWERBANK, brand NOKIA and Enable 'True' are read, in
            // whatever order the database returns them.
            ResultSet rs = connection.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='POWERBANK' and MerekProduct='NOKIA' and Enable='True'");
            while (rs.next()) {
                double jual = rs.getDouble("HargaOutlet");
                double beli = rs.getDouble("HargaUser");
                String IDPRO = rs.getString("IdProduct");
                String img = rs.getString("IdProduct") + ".jpg";
                // Each product caches under its id, so id PB01 reads or writes PB01.jpg in the
                // cache folder.
                String path = targetLocation.getPath()+ File.separator + img;
                File target = new File(path);
                // Use the cached image if present, otherwise fetch it from the database and cache it
                if (target.exists()) {
                    Bitmap bmp = BitmapFactory.decodeFile(target.getAbsolutePath());
                    // Arguments are the bitmap, the name, the formatted HargaOutlet, the formatted
                    // HargaUser, the colour and the id, in that order.
                    loaded.add(new ProductItem(bmp,rs.getString("NamaProduct"),
                            numberFormat.format(jual).replaceAll(",","."),
                            numberFormat.format(beli).replaceAll(",","."),
                            rs.getString("NamaWarna"),rs.getString("IdProduct")));
                } else {
                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmtGambar = connection.prepareStatement(imageQuery);
                    stmtGambar.setString(1, IDPRO);
                    ResultSet rsGambar = stmtGambar.executeQuery();
                    // A product with no matching tbProduct row gets no ProductItem and is left out
                    // of the list.
                    if (rsGambar.next()) {
                        String gambarList = rsGambar.getString("GambarList");
                        // Resetting the field for each row keeps the previous product's bitmap
                        // from being reused when this row's GambarList is null.
                        powerbank.image = null;
                        if (gambarList != null) {
                            // Text that is not valid Base64 throws here. The outer catch then ends
                            // the loop, and only items added before this row are kept.
                            powerbank.imageData = Base64.decode(gambarList, Base64.DEFAULT);
                            powerbank.image = BitmapFactory.decodeByteArray(powerbank.imageData, 0, powerbank.imageData.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (powerbank.image != null) {
                            try {
                                // Writes the decoded bitmap as a quality-100 JPEG, so the next
                                // load takes the cached branch for this id.
                                FileOutputStream out = new FileOutputStream(target);
                                powerbank.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(powerbank.image,rs.getString("NamaProduct"),
                                numberFormat.format(jual).replaceAll(",","."),
                                numberFormat.format(beli).replaceAll(",","."),
                                rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure stops the reading of further rows; items already in loaded are still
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
        return null;
    }

    protected void displayProducts(String result) {
        powerbank.progressBar.setVisibility(View.GONE);
        adapter.clear();
        powerbank.items.addAll(loaded);
        // The adapter wraps powerbank.items, so the rows copied in above show once it is attached
        // here.
        powerbank.categoryList.setAdapter(adapter);
        powerbank.categoryList.setOnItemClickListener(new NokiaItemClickListener7(this));
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        displayProducts((String) o);
    }

    /**
     * Runs on the UI thread before doInBackground, so the spinner stays up during the query until
     * displayProducts hides it.
     */
    @Override
    protected void onPreExecute() {
        powerbank.progressBar.setVisibility(View.VISIBLE);
    }
}
