/*
 * Collects enabled SMARTFREN laptops on a background thread. Each image comes from a cached JPEG,
 * or else from Base64 data in tbProduct, which is then cached. onPreExecute shows the progress
 * bar, doInBackground runs loadProducts, and onPostExecute runs showProducts on the UI thread.
 * Rows gather in loaded so that activity.products changes only on the UI thread.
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
 * Loads enabled SMARTFREN laptops from ViewProduct off the UI thread, caching each product image as
 * a JPEG file, then puts them into activity.products and binds the list. An AsyncTask runs only
 * once, so every load needs a new instance.
 */
public class LoadSmartfrenProductsTask extends AsyncTask {
    final KategoriLaptop activity;
    final Intent intent;
    /**
     * Email extra from the launching intent; SmartfrenItemClickListener2 passes it on to the
     * detail screen.
     */
    final String email;
    ProdukAdapter productAdapter;
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * English grouping puts commas between thousands, and the price code turns them into dots:
     * 1250000.0 formats as 1,250,000 and is shown as 1.250.000.
     */
    final NumberFormat priceFormat;

    public LoadSmartfrenProductsTask(KategoriLaptop activity) {
        this.activity = activity;
        this.productAdapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        this.intent = activity.getIntent();
        this.email = this.intent.getStringExtra("Email");
        this.priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * Returns null in every path and never reads its arguments. Any exception is printed and ends
     * the loop, but rows already collected in loaded are kept and still shown.
     */
    protected String loadProducts(String... strings) {
        LoadSmartfrenProductsTask smartfrenProductsTask = LoadSmartfrenProductsTask.this;

        ResultSet resultSet;
        String query;
        // Cached images live under external storage in Android/Data/com.waw.app, one file per
        // product, named by IdProduct plus .jpg.
        File imagesFolder = Environment.getExternalStorageDirectory();
        File dir = new File(imagesFolder.toString() + "/Android/Data", "com.waw.app");

        if (!dir.exists()) {
            dir.mkdirs();
        }

        // If this returns null, createStatement throws inside the try, the catch prints it, and
        // the screen ends up with an empty list.
        Connection connection = smartfrenProductsTask.activity.connector.getConnection();

        try {
            resultSet = connection.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='LAPTOP' and MerekProduct='SMARTFREN' and Enable='True'");
            while (resultSet.next()) {
                double hargaOutlet = resultSet.getDouble("HargaOutlet");
                double hargaUser = resultSet.getDouble("HargaUser");
                String idProduct = resultSet.getString("IdProduct");
                String imageFileName = resultSet.getString("IdProduct") + ".jpg";
                String imageFilePath = dir.getPath() + File.separator + imageFileName;
                File imageFile = new File(imageFilePath);
                // A cached file is decoded without querying tbProduct. A file that fails to decode
                // still gives an item, with a null bitmap.
                if (imageFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                }
                else {
                    query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = connection.prepareStatement(query);
                    imageStatement.setString(1, idProduct);
                    ResultSet imageResultSet = imageStatement.executeQuery();
                    // A product with no matching tbProduct row is left out of the list entirely.
                    if (imageResultSet.next()) {
                        String gambarList = imageResultSet.getString("GambarList");
                        // activity.image is shared across rows, so it is reset first; otherwise a
                        // null GambarList would reuse the previous product's picture.
                        smartfrenProductsTask.activity.image = null;
                        if (gambarList != null) {
                            // A malformed Base64 string throws here, and the outer catch then
                            // stops the whole load.
                            smartfrenProductsTask.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            smartfrenProductsTask.activity.image = BitmapFactory.decodeByteArray(smartfrenProductsTask.activity.imageBytes, 0, smartfrenProductsTask.activity.imageBytes.length);
                        }

                        // Writing the file here lets later loads take the cached branch for this
                        // id.
                        // An image that is missing or will not decode is not cached.
                        if (smartfrenProductsTask.activity.image != null) {
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                                smartfrenProductsTask.activity.image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Added even when image is null, so a product without a usable picture
                        // still appears.
                        loaded.add(new ProductItem(smartfrenProductsTask.activity.image, resultSet.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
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
        LoadSmartfrenProductsTask smartfrenProductsTask = LoadSmartfrenProductsTask.this;
        smartfrenProductsTask.activity.progressBar.setVisibility(View.GONE);
        // Emptied before adding, so loading again does not append to the rows from the earlier
        // load.
        smartfrenProductsTask.productAdapter.clear();
        smartfrenProductsTask.activity.products.addAll(loaded);
        smartfrenProductsTask.activity.productList.setAdapter(smartfrenProductsTask.productAdapter);
        // The listener keeps this task so that it can reach the activity and email when a row is
        // tapped.
        smartfrenProductsTask.activity.productList.setOnItemClickListener(new SmartfrenItemClickListener2(this));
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
        LoadSmartfrenProductsTask smartfrenProductsTask = LoadSmartfrenProductsTask.this;
        // Made visible on the UI thread before loadProducts starts; showProducts hides it again.
        smartfrenProductsTask.activity.progressBar.setVisibility(View.VISIBLE);

    }

}
