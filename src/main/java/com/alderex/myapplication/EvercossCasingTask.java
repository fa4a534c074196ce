/*
 * Reads the EVERCOSS casing products that are enabled and shows them in the casing activity's
 * list. Each picture is taken from a JPEG cache on external storage, or else from Base64 text in
 * the database, which is then cached. Items gather in the task's own loaded list off the UI
 * thread, and showProducts clears the adapter and copies them over.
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
 * Loads enabled EVERCOSS casing products on the background thread, then adds them to
 * casingActivity.products and attaches the adapter and click listener on the UI thread.
 */
public class EvercossCasingTask extends AsyncTask {
    final KategoriCasing casingActivity;
    final Intent intent;
    final String email;
    /**
     * English grouping followed by the comma-to-dot swap gives 15.000 for 15000.0.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    ProdukAdapter adapter;
    /**
     * Only the worker thread fills this list, and showProducts hands it to the activity on the UI
     * thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public EvercossCasingTask(KategoriCasing casing) {
        this.casingActivity = casing;
        // Built over casing.products, which is the list that showProducts fills.
        adapter = new ProdukAdapter(casing, R.layout.posisiproduk, casing.products);
        intent = casing.getIntent();
        // This is null when the launching intent lacks an Email extra.
        email = intent.getStringExtra("Email");
    }

    /**
     * Ignores its arguments and always returns null. An exception such as a null connection or
     * malformed Base64 stops the whole loop, but items gathered so far are still shown.
     */
    protected String loadProducts(String... params) {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        // Images are cached here as IdProduct + ".jpg", so id "P01" maps to "P01.jpg".
        File imageDir = new File(externalStorageDirectory.toString() + "/Android/Data", "com.waw.app");

        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }

        // The finally block closes this connection after each run, provided it is not null.
        Connection connection = casingActivity.connector.getConnection();
        // The brand and the enable flag are fixed literals in the query.
        String productQuery = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='CASING' and MerekProduct='EVERCOSS' and Enable='True'";
        try {
            ResultSet resultSet = connection.createStatement().executeQuery(productQuery);
            while (resultSet.next()) {
                double outletPrice = resultSet.getDouble("HargaOutlet");
                double userPrice = resultSet.getDouble("HargaUser");
                String idProduct = resultSet.getString("IdProduct");
                String imageFileName = resultSet.getString("IdProduct") + ".jpg";
                String imagePath = imageDir.getPath() + File.separator + imageFileName;
                File imageFile = new File(imagePath);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (imageFile.exists()) {
                    // A file that cannot be decoded gives a null bitmap, and the item is still
                    // added.
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"),
                            priceFormat.format(outletPrice).replaceAll(",", "."), priceFormat.format(userPrice).replaceAll(",", "."),
                            resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                } else {
                    // Each uncached product costs one more query. A product with no tbProduct row
                    // is not listed at all.
                    PreparedStatement imageQuery = connection.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    imageQuery.setString(1, idProduct);
                    ResultSet imageResultSet = imageQuery.executeQuery();
                    if (imageResultSet.next()) {
                        // The activity's image fields are overwritten on
                        // every uncached row.
                        String gambarList = imageResultSet.getString("GambarList");
                        // The field is reset so that a null GambarList cannot reuse the bitmap
                        // from the product before.
                        casingActivity.image = null;
                        if (gambarList != null) {
                            casingActivity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            // decodeByteArray returns null when the bytes do not form an image.
                            casingActivity.image = BitmapFactory.decodeByteArray(casingActivity.imageBytes, 0, casingActivity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (casingActivity.image != null) {
                            try {
                                FileOutputStream outputStream = new FileOutputStream(imageFile);
                                // Writes the cache file, so that the next run finds it and skips
                                // the database image lookup.
                                casingActivity.image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                outputStream.flush();
                                outputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // The item is added even when no image could be decoded or cached.
                        loaded.add(new ProductItem(casingActivity.image, resultSet.getString("NamaProduct"),
                                priceFormat.format(outletPrice).replaceAll(",", "."), priceFormat.format(userPrice).replaceAll(",", "."),
                                resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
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

    protected void showProducts(String s) {
        casingActivity.progressBar.setVisibility(View.GONE);
        // The adapter is cleared before this run's items are appended to casing.products.
        adapter.clear();
        casingActivity.products.addAll(loaded);
        casingActivity.productList.setAdapter(adapter);
        // The listener reads its activity and email from this task.
        casingActivity.productList.setOnItemClickListener(new EvercossCasingItemClickListener(this));
    }

    @Override protected void onPreExecute() {
        // showProducts hides this again once loading ends, whether or not loading failed.
        casingActivity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override protected Object doInBackground(Object[] objects) {
        return loadProducts((String[]) objects);
    }

    @Override protected void onPostExecute(Object o) {
        // o is always null, and showProducts does not use it.
        showProducts((String) o);
    }
}
