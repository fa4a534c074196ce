/*
 * Gathers enabled SONY laptops on a background thread. Each image is read from a cached JPEG, or
 * else decoded from Base64 in tbProduct and then written to the cache. onPreExecute shows the
 * progress bar, doInBackground calls loadProducts, and onPostExecute calls showProducts on the UI
 * thread. Results collect in loaded, so activity.products is touched only on the UI thread.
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
 * Loads enabled SONY laptops from ViewProduct off the UI thread, caching each product image as a
 * JPEG file, then puts them into activity.products and binds the list. An AsyncTask runs only once,
 * so each load needs a new instance.
 */
public class LoadSonyProductsTask extends AsyncTask {
    final KategoriLaptop activity;
    final Intent intent;
    /**
     * Email extra taken from the launching intent and handed to SonyItemClickListener2 for the
     * detail screen.
     */
    final String email;
    ProdukAdapter productAdapter;
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * English grouping separates thousands with commas, which the price code swaps for dots:
     * 3499000.0 becomes 3,499,000 and then 3.499.000.
     */
    final NumberFormat priceFormat;

    public LoadSonyProductsTask(KategoriLaptop activity) {
        this.activity = activity;
        this.productAdapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        this.intent = activity.getIntent();
        this.email = this.intent.getStringExtra("Email");
        this.priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * Always returns null and ignores its arguments. An exception is printed and ends the loop,
     * while rows already in loaded are still shown.
     */
    protected String loadProducts(String... strings) {
        LoadSonyProductsTask sonyProductsTask = LoadSonyProductsTask.this;

        ResultSet resultSet;
        String query;
        // Cached images sit in Android/Data/com.waw.app under external storage, named by IdProduct
        // plus .jpg.
        File imagesFolder = Environment.getExternalStorageDirectory();
        File dir = new File(imagesFolder.toString() + "/Android/Data", "com.waw.app");

        if (!dir.exists()) {
            dir.mkdirs();
        }

        // A null connection makes createStatement throw inside the try; the catch prints it and
        // the list comes out empty.
        Connection connection = sonyProductsTask.activity.connector.getConnection();

        try {
            resultSet = connection.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='LAPTOP' and MerekProduct='SONY' and Enable='True'");
            while (resultSet.next()) {
                double hargaOutlet = resultSet.getDouble("HargaOutlet");
                double hargaUser = resultSet.getDouble("HargaUser");
                String idProduct = resultSet.getString("IdProduct");
                String imageFileName = resultSet.getString("IdProduct") + ".jpg";
                String imageFilePath = dir.getPath() + File.separator + imageFileName;
                File imageFile = new File(imageFilePath);
                // A cached file skips the tbProduct query. If it fails to decode, the item is
                // still added with a null bitmap.
                if (imageFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                }
                else {
                    query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = connection.prepareStatement(query);
                    imageStatement.setString(1, idProduct);
                    ResultSet imageResultSet = imageStatement.executeQuery();
                    // Products missing from tbProduct are not listed at all.
                    if (imageResultSet.next()) {
                        String gambarList = imageResultSet.getString("GambarList");
                        // Reset because activity.image is shared between rows; a null GambarList
                        // would otherwise reuse the last product's picture.
                        sonyProductsTask.activity.image = null;
                        if (gambarList != null) {
                            // Invalid Base64 throws here, and the outer catch then ends the whole
                            // load.
                            sonyProductsTask.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            sonyProductsTask.activity.image = BitmapFactory.decodeByteArray(sonyProductsTask.activity.imageBytes, 0, sonyProductsTask.activity.imageBytes.length);
                        }

                        // Saving the image here means the next load reads it from the file
                        // instead.
                        // An image that is missing or will not decode is not cached.
                        if (sonyProductsTask.activity.image != null) {
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                                sonyProductsTask.activity.image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Listed even with a null image, so a product without a usable picture
                        // still shows.
                        loaded.add(new ProductItem(sonyProductsTask.activity.image, resultSet.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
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
        LoadSonyProductsTask sonyProductsTask = LoadSonyProductsTask.this;
        sonyProductsTask.activity.progressBar.setVisibility(View.GONE);
        // Cleared first, so that repeating the load does not stack new rows onto old ones.
        sonyProductsTask.productAdapter.clear();
        sonyProductsTask.activity.products.addAll(loaded);
        sonyProductsTask.activity.productList.setAdapter(sonyProductsTask.productAdapter);
        // The listener holds this task to get the activity and email when a row is tapped.
        sonyProductsTask.activity.productList.setOnItemClickListener(new SonyItemClickListener2(this));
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
        LoadSonyProductsTask sonyProductsTask = LoadSonyProductsTask.this;
        // Shown on the UI thread before loadProducts starts; showProducts hides it afterwards.
        sonyProductsTask.activity.progressBar.setVisibility(View.VISIBLE);

    }

}
