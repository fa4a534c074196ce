/*
 * Loads enabled SONY products in the BATERAI category into the ProdukSony list on a worker thread.
 * onPreExecute shows the progress bar. loadProducts, via doInBackground, builds loaded from
 * ViewProduct rows, taking each image from a JPEG cache file named by IdProduct or decoding base64
 * from tbProduct and caching it. showProducts, via onPostExecute, hides the bar, clears the
 * adapter, adds loaded to activity.products and installs a ProductListClickListener built with
 * this task. The activity's image and imageBytes fields serve as shared scratch, and its
 * productHelper connection is closed after loading.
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

public class SonyBateraiTask extends AsyncTask {
    final ProdukSony activity;
    ProdukAdapter adapter;
    /**
     * Filled on the worker thread and only transferred to activity.products on the UI thread in
     * showProducts.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public SonyBateraiTask(ProdukSony sonyActivity) {
        this.activity = sonyActivity;
        // The adapter is built over activity.products, the same list that showProducts fills.
        this.adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.products);
        this.intent = this.activity.getIntent();
        // Read once from the activity's intent. It is null when no "Email" extra was supplied.
        this.email = this.intent.getStringExtra("Email");
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((String[]) values);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // execute is passed a String array, so the cast holds. The params are not used, and the
        // result is always null.
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        // Called on the UI thread after loadProducts returns, also after a caught exception, so
        // partial results appear.
        showProducts((String) o);
    }

    @Override
    protected void onPreExecute() {
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    protected String loadProducts(String... params) {
        // One cached JPEG per IdProduct is kept under external storage at
        // /Android/Data/com.waw.app.
        File imageInternalDirectory = new File(Environment.getExternalStorageDirectory().toString() + "/Android/Data", "com.waw.app");

        if (!imageInternalDirectory.exists()) {
            // mkdirs is not checked. A missing directory makes the later FileOutputStream throw an
            // IOException that is caught per item, and the product is still listed.
            imageInternalDirectory.mkdirs();
        }

        // If getConnection returns null, createStatement throws inside the try. Only a log entry
        // results, and nothing is listed.
        Connection connection = this.activity.productHelper.getConnection();

        try {
            ResultSet resultSet = connection.createStatement()
                    .executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SONY' and KategoriProduct='BATERAI' and Enable='True'");

            while (resultSet.next()) {
                // SQL NULL prices come back as 0.0 and display as "0".
                double price = resultSet.getDouble("HargaOutlet");
                double priceUser = resultSet.getDouble("HargaUser");
                String idProduct = resultSet.getString("IdProduct");
                // For example, IdProduct "A12" maps to .../com.waw.app/A12.jpg.
                String idPro = resultSet.getString("IdProduct") + ".jpg";
                String imagePath = imageInternalDirectory.getPath() + File.separator + idPro;
                File imageFile = new File(imagePath);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (imageFile.exists()) {
                    // Once cached, a file is used as-is and never refreshed from the database. If
                    // the file will not decode, the item gets a null image.
                    Bitmap image = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(image, resultSet.getString("NamaProduct"), this.priceFormat.format(price).replaceAll(",", "."), this.priceFormat.format(priceUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                } else {
                    String secondQueryString = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement secondStatement = connection.prepareStatement(secondQueryString);
                    secondStatement.setString(1, idProduct);
                    ResultSet secondResultSet = secondStatement.executeQuery();

                    // A product with no tbProduct row is omitted from the list.
                    if (secondResultSet.next()) {
                        String gambarList = secondResultSet.getString("GambarList");
                        // Shared scratch field, reset so that a null GambarList cannot reuse the
                        // last decoded bitmap.
                        this.activity.image = null;
                        if (gambarList != null) {
                            // Invalid base64 throws IllegalArgumentException, which the outer
                            // catch takes, ending the loop with the items collected so far.
                            this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            this.activity.image = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (this.activity.image != null) {
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(imageFile);

                                // The bitmap is re-encoded as JPEG at quality 100, and this is the
                                // file decodeFile reads on later runs.
                                this.activity.image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // The item is listed regardless of whether caching worked. The image is
                        // null when GambarList was null or undecodable.
                        loaded.add(new ProductItem(this.activity.image, resultSet.getString("NamaProduct"), this.priceFormat.format(price).replaceAll(",", "."), this.priceFormat.format(priceUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure stops the loop, and previously loaded items are still shown.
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

    protected void showProducts(String result) {
        this.activity.progressBar.setVisibility(View.GONE);
        // The adapter is cleared first, so the list holds only this load's items once addAll runs.
        this.adapter.clear();
        this.activity.products.addAll(loaded);
        // Re-setting the adapter refreshes the list, and the new listener is built from this task.
        this.activity.productList.setAdapter(this.adapter);
        this.activity.productList.setOnItemClickListener(new ProductListClickListener(this));
    }

    protected void updateProgress(String... values) {
        super.onProgressUpdate(values);
    }
}
