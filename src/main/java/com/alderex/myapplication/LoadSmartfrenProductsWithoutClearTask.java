/*
 * Loads every enabled SMARTFREN product on a worker thread and appends the rows to
 * ProdukSmartfren's list without clearing it first. onPreExecute shows the progress bar.
 * doInBackground calls loadProducts to fill the task's own loaded list over the activity's
 * connection. onPostExecute calls showProducts to add those rows, set the adapter and attach a
 * click listener. Images come from a JPEG cache named by product id, or from tbProduct when the
 * cache file is absent, in which case the fetched image is then written to the cache.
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

public class LoadSmartfrenProductsWithoutClearTask extends AsyncTask {
    final ProdukSmartfren activity;
    ProdukAdapter adapter;
    /**
     * Only the worker thread writes to this list, and its contents move to activity.products
     * later, on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Thousands are grouped with commas that are then turned into dots. For example, 75000.0 gives
     * "75,000" and then "75.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public LoadSmartfrenProductsWithoutClearTask(ProdukSmartfren produksmartfren) {
        this.activity = produksmartfren;
        // The adapter wraps activity.products itself, so rows added in showProducts show up once
        // it sets the adapter.
        this.adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.products);
        this.intent = this.activity.getIntent();
        // Null when the intent carries no "Email" extra. SmartfrenReloadItemClickListener forwards
        // it to the detail screen.
        this.email = this.intent.getStringExtra("Email");
    }

    protected String loadProducts(String... params) {
        // The image cache folder. If mkdirs fails, the later write throws a caught IOException,
        // and the product still appears.
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/Android/Data", "com.waw.app");
        if (!file.exists()) {
            file.mkdirs();
        }
        // Should this be null, the query throws inside the try, no rows are loaded and the finally
        // block skips the close.
        Connection connection = this.activity.productHelper.getConnection();
        try {
            ResultSet resultSet = connection.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='SMARTFREN' and Enable='True'");
            while (resultSet.next()) {
                double hargaOutlet = resultSet.getDouble("HargaOutlet");
                double hargaUser = resultSet.getDouble("HargaUser");
                String idProduct = resultSet.getString("IdProduct");
                // For example, an id of P01 maps to P01.jpg, which is checked here and written
                // below when missing.
                String fileName = resultSet.getString("IdProduct") + ".jpg";
                String imagePath = file.getPath() + File.separator + fileName;
                File imageFile = new File(imagePath);
                if (imageFile.exists()) {
                    // An undecodable file gives a null bitmap, and the product is still added.
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"), this.numberFormat.format(hargaOutlet).replaceAll(",", "."), this.numberFormat.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                } else {
                    // Image not cached yet: fetch it from the database and store it on disk
                    PreparedStatement imageStatement = connection.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    imageStatement.setString(1, idProduct);
                    ResultSet imageResult = imageStatement.executeQuery();
                    // A product with no tbProduct row is not listed.
                    if (imageResult.next()) {
                        // The activity's image and imageBytes are
                        // overwritten for each fetched row, so they hold only the last one.
                        String gambarList = imageResult.getString("GambarList");
                        // Reset so that a null GambarList leaves no earlier bitmap behind.
                        this.activity.image = null;
                        if (gambarList != null) {
                            this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            this.activity.image = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (this.activity.image != null) {
                            try {
                                FileOutputStream stream = new FileOutputStream(imageFile);
                                // After a successful write, the next load reads this file instead
                                // of querying tbProduct.
                                this.activity.image.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                stream.flush();
                                stream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added even when no bitmap was made, so the image may be null.
                        loaded.add(new ProductItem(this.activity.image, resultSet.getString("NamaProduct"), this.numberFormat.format(hargaOutlet).replaceAll(",", "."), this.numberFormat.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // A failure ends the loop early, and rows collected before it are still shown.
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

    protected void showProducts(String result) {
        this.activity.progressBar.setVisibility(View.GONE);
        // No clear here: the loaded rows follow whatever activity.products already holds, so
        // running this after another load lists both sets.
        this.activity.products.addAll(loaded);
        this.activity.productList.setAdapter(this.adapter);
        // The listener keeps this task to reach its activity and email on a tap.
        this.activity.productList.setOnItemClickListener(new SmartfrenReloadItemClickListener(this));
    }

    protected void updateProgress(String... values) {
        super.onProgressUpdate((Object[]) values);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Runs on a worker thread. The cast holds because callers pass a String[].
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        // Runs on the UI thread, so the views can be touched here.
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
