/*
 * Loads the enabled products of one brand in the CHARGER category from a SQL database on a
 * background thread and shows them in the activity's list. onPreExecute shows the progress bar.
 * doInBackground runs loadProducts, which fills the loaded list and caches each product image as a
 * JPEG on external storage. onPostExecute then runs showProducts on the UI thread, which moves
 * those rows into the activity's list and attaches a ChargerClickListener. The activity's
 * productBitmap and imageBytes fields serve as scratch space while images are decoded.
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

public class ChargerProductLoader3 extends AsyncTask<String, String, String> {

    final ProdukPanasonic activity;
    ProdukAdapter adapter;
    /**
     * Written only by loadProducts on the worker thread and read by showProducts after
     * doInBackground has returned, so the two never use it at the same time.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping puts commas between thousands, and loadProducts swaps them for dots, so
     * 1250000.0 becomes "1,250,000" and then "1.250.000".
     */
    final NumberFormat priceFormat;

    public ChargerProductLoader3(ProdukPanasonic activity) {
        this.activity = activity;
        // The adapter wraps activity.productList itself, so the rows added after loading are the
        // rows the list shows.
        this.adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.productList);
        this.intent = this.activity.getIntent();
        this.email  = this.intent.getStringExtra("Email");
        this.priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    protected String loadProducts(String... params) {
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.toString()+"/Android/Data", "com.waw.app");

        if (!dir.exists()) {
            dir.mkdirs();
        }

        String imagePath;
        String imageFile;
        // A null connection makes createStatement throw a NullPointerException, which the catch
        // below logs, so nothing is listed.
        Connection connection = activity.connector.getConnection();

        try {
            Statement stmt = connection.createStatement();
            ResultSet resultSet = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='PANASONIC' and KategoriProduct='CHARGER' and Enable='True'");

            while (resultSet.next()) {
                double harga = resultSet.getDouble("HargaOutlet");
                double hargaU = resultSet.getDouble("HargaUser");
                String id = resultSet.getString("IdProduct");
                // Each product caches to one file named by its id, so id P01 maps to P01.jpg in
                // dir, and a file that is already there skips the image query.
                imageFile = resultSet.getString("IdProduct")+".jpg";
                imagePath = dir.getPath() + File.separator + imageFile;
                File ImgFile = new File(imagePath);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (ImgFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(ImgFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"), "" + priceFormat.format(harga).replaceAll(",", "."), "" + priceFormat.format(hargaU).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                } else {
                    String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStmt = connection.prepareStatement(query);
                    imageStmt.setString(1, id);
                    ResultSet imageResult = imageStmt.executeQuery();

                    // A product with no tbProduct row is left out of the list entirely, unlike one
                    // whose image is merely null.
                    if (imageResult.next()) {
                        String gambarList = imageResult.getString("GambarList");
                        // Reset for each product so that a null or undecodable GambarList leaves
                        // this product without an image instead of reusing the previous product's
                        // bitmap.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(ImgFile);
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // The item gets the outlet price before the user price, both formatted as
                        // described at priceFormat, and may hold a null bitmap.
                        loaded.add(new ProductItem(activity.productBitmap, resultSet.getString("NamaProduct"), "" + priceFormat.format(harga).replaceAll(",", "."), "" + priceFormat.format(hargaU).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure stops the whole loop, and the items added before it stay in loaded and
            // are still shown.
            e.printStackTrace();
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

    /**
     * Runs on the UI thread after loading: it hides the progress bar, moves the loaded rows into
     * activity.productList, binds the adapter and installs the listener that opens DetailProduct
     * for a tapped row.
     */
    protected void showProducts(String param) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.productList.addAll(loaded);
        activity.productListView.setAdapter(adapter);
        activity.productListView.setOnItemClickListener(new ChargerClickListener(this));
    }

    protected void reportProgress(String... params) {
        super.onProgressUpdate(params);
    }

    @Override
    protected String doInBackground(String... params) {
        return loadProducts(params);
    }

    @Override
    protected void onPostExecute(String param) {
        showProducts(param);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before the background work, and the bar stays visible until
        // showProducts hides it.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String... params) {
        reportProgress(params);
    }
}
