/*
 * Loads enabled TOSHIBA laptops on a background thread. Each product image comes from a cached
 * JPEG, or else is decoded from Base64 in tbProduct and then cached. onPreExecute shows the
 * progress bar, doInBackground calls loadProducts, and onPostExecute calls showProducts on the UI
 * thread. Items build up in loaded so that activity.products changes only on the UI thread.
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
 * Loads enabled TOSHIBA laptops from ViewProduct off the UI thread, caching each product image as a
 * JPEG file, then puts them into activity.products and binds the list. An AsyncTask executes only
 * once, so each load needs a new instance.
 */
public class LoadToshibaProductsTask extends AsyncTask {
    final KategoriLaptop activity;
    final Intent intent;
    /**
     * Email extra from the intent that opened the activity; ToshibaItemClickListener2 sends it on
     * to the detail screen.
     */
    final String email;
    ProdukAdapter productAdapter;
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * English grouping inserts commas every three digits, which the price code replaces with dots:
     * 7200000.0 gives 7,200,000 and is shown as 7.200.000.
     */
    final NumberFormat priceFormat;

    public LoadToshibaProductsTask(KategoriLaptop activity) {
        this.activity = activity;
        this.productAdapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        this.intent = activity.getIntent();
        this.email = this.intent.getStringExtra("Email");
        this.priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * Returns null on every path and does not use its arguments. Exceptions are printed and end
     * the loop, but rows already in loaded remain and are shown.
     */
    protected String loadProducts(String... strings) {
        LoadToshibaProductsTask toshibaProductsTask = LoadToshibaProductsTask.this;

        ResultSet resultSet;
        String query;
        // Cache folder is Android/Data/com.waw.app on external storage, with one IdProduct.jpg
        // file per product.
        File imagesFolder = Environment.getExternalStorageDirectory();
        File dir = new File(imagesFolder.toString() + "/Android/Data", "com.waw.app");

        if (!dir.exists()) {
            dir.mkdirs();
        }

        // When this is null, createStatement throws in the try, the catch prints it, and the shown
        // list is empty.
        Connection connection = toshibaProductsTask.activity.connector.getConnection();

        try {
            resultSet = connection.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='LAPTOP' and MerekProduct='TOSHIBA' and Enable='True'");
            while (resultSet.next()) {
                double hargaOutlet = resultSet.getDouble("HargaOutlet");
                double hargaUser = resultSet.getDouble("HargaUser");
                String idProduct = resultSet.getString("IdProduct");
                String imageFileName = resultSet.getString("IdProduct") + ".jpg";
                String imageFilePath = dir.getPath() + File.separator + imageFileName;
                File imageFile = new File(imageFilePath);
                // A cached file avoids the tbProduct query. A file that will not decode still
                // yields an item with a null bitmap.
                if (imageFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                }
                else {
                    query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = connection.prepareStatement(query);
                    imageStatement.setString(1, idProduct);
                    ResultSet imageResultSet = imageStatement.executeQuery();
                    // A product with no tbProduct row is skipped and never listed.
                    if (imageResultSet.next()) {
                        String gambarList = imageResultSet.getString("GambarList");
                        // activity.image is reused across rows, so it is cleared first; a null
                        // GambarList would otherwise carry over the previous product's picture.
                        toshibaProductsTask.activity.image = null;
                        if (gambarList != null) {
                            // Bad Base64 throws here, and the outer catch stops the whole load.
                            toshibaProductsTask.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            toshibaProductsTask.activity.image = BitmapFactory.decodeByteArray(toshibaProductsTask.activity.imageBytes, 0, toshibaProductsTask.activity.imageBytes.length);
                        }

                        // The file written here is what later loads find in the cached branch.
                        // An image that is missing or will not decode is not cached.
                        if (toshibaProductsTask.activity.image != null) {
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                                toshibaProductsTask.activity.image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Added even with a null image, so products without a usable picture are
                        // still listed.
                        loaded.add(new ProductItem(toshibaProductsTask.activity.image, resultSet.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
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

    protected void showProducts(String string) {
        LoadToshibaProductsTask toshibaProductsTask = LoadToshibaProductsTask.this;
        toshibaProductsTask.activity.progressBar.setVisibility(View.GONE);
        // Cleared before adding, so a second load does not append to the earlier rows.
        toshibaProductsTask.productAdapter.clear();
        toshibaProductsTask.activity.products.addAll(loaded);
        toshibaProductsTask.activity.productList.setAdapter(toshibaProductsTask.productAdapter);
        // The listener keeps this task to reach the activity and email on a row tap.
        toshibaProductsTask.activity.productList.setOnItemClickListener(new ToshibaItemClickListener2(this));
    }

    @Override
    protected Object doInBackground(Object[] arr) {
        return loadProducts((String[]) arr);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }

    @Override
    protected void onPreExecute() {
        LoadToshibaProductsTask toshibaProductsTask = LoadToshibaProductsTask.this;
        // Shown on the UI thread before loadProducts runs; showProducts hides it again.
        toshibaProductsTask.activity.progressBar.setVisibility(View.VISIBLE);

    }

}
