/*
 * Fetches the enabled SHARP modems from the database on a worker thread and shows them in the
 * KategoriModem activity's list. onPreExecute shows the progress bar, doInBackground fills loaded
 * through loadProducts, and onPostExecute hands loaded to updateList on the UI thread. Images are
 * read from a per-product JPEG cache on external storage. On a cache miss they are fetched as
 * Base64 and then cached.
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

public class LoadSharpProductTask extends AsyncTask<String, Void, String>{
    final KategoriModem activity;
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Taken from the launching intent's Email extra. The item click listener forwards it to the
     * detail screen.
     */
    final String email;
    /**
     * English grouping puts commas between thousands, and the rows swap them for dots, so
     * 1500000.0 is shown as 1.500.000.
     */
    final NumberFormat numberFormat;

    public LoadSharpProductTask(final KategoriModem activity) {
        this.activity = activity;
        // Built over activity.products, so the rows that updateList adds to that list are the ones
        // the list view shows.
        this.adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        this.intent = this.activity.getIntent();
        this.email = this.intent.getStringExtra("Email");
        this.numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    protected String loadProducts(String... args) {
        // creates app imageFolder in storage
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        // Cache folder for product images. Each file is named after its IdProduct with a .jpg
        // suffix.
        File imageFolder = new File(externalStorageDirectory.toString()+"/Android/Data", "com.waw.app");
        if (!imageFolder.exists()) {
            imageFolder.mkdirs();
        }
        // If connect returns null, createStatement throws a NullPointerException, the catch below
        // prints it, and the list stays empty.
        Connection con = this.activity.connector.connect();
        String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='MODEM' and MerekProduct='SHARP' and Enable='True'";
        try {
            Statement st = con.createStatement();
            ResultSet rs = st.executeQuery(sql);
            while (rs.next()) {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String idProduct = rs.getString("IdProduct");
                String localImageName = rs.getString("IdProduct") + ".jpg";
                String localImagePath = imageFolder.getPath() + File.separator + localImageName;
                File localImage = new File(localImagePath);
                // On a cache hit the image is decoded from disk, and no second query is made for
                // this row.
                if (localImage.exists()) {
                    Bitmap image = BitmapFactory.decodeFile(localImage.getAbsolutePath());
                    loaded.add(new ProductItem(image, rs.getString("NamaProduct"), this.numberFormat.format(hargaOutlet).replaceAll(",","."), this.numberFormat.format(hargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    // On a cache miss a second query fetches the Base64 image. If tbProduct has no
                    // row for this id, the product is left out of the list.
                    String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement = con.prepareStatement(query);
                    statement.setString(1, idProduct);
                    ResultSet resultSet = statement.executeQuery();
                    if (resultSet.next()) {
                        String gambarList = resultSet.getString("GambarList");
                        // Reset first, so that a row whose GambarList is null gets no image rather
                        // than the bitmap left over from the previous row.
                        this.activity.image = null;
                        if (gambarList != null) {
                            this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            this.activity.image = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (this.activity.image != null) {
                            try {
                                FileOutputStream outputStream = new FileOutputStream(localImage);
                                this.activity.image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                outputStream.flush();
                                outputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added even when the image is null, so the product still shows, just
                        // without a picture.
                        loaded.add(new ProductItem(this.activity.image, rs.getString("NamaProduct"), this.numberFormat.format(hargaOutlet).replaceAll(",","."), this.numberFormat.format(hargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure ends the whole loop, but the products loaded before it are still shown.
            e.printStackTrace();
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
        // The result is always null, and updateList does not use it.
        return null;
    }

    @Override
    protected String doInBackground(String... params) {
        return this.loadProducts(params);
    }

    protected void updateList(String result) {
        this.activity.progressBar.setVisibility(View.GONE);
        this.adapter.clear();
        this.activity.products.addAll(loaded);
        this.activity.productList.setAdapter(this.adapter);
        // A tap on a row opens the detail screen with that row's id and price and the email.
        this.activity.productList.setOnItemClickListener(new SharpItemClickListener4(this));
    }

    @Override
    protected void onPostExecute(String result) {
        updateList(result);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground. The bar is hidden again in updateList.
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }
}
