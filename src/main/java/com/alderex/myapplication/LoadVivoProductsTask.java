/*
 * Fetches enabled VIVO laptops on a background thread. Each image is taken from a cached JPEG, or
 * else decoded from Base64 in tbProduct and then cached. onPreExecute shows the progress bar,
 * doInBackground runs loadProducts, and onPostExecute runs showProducts on the UI thread. Results
 * wait in loaded, so activity.products changes only on the UI thread.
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
 * Loads enabled VIVO laptops from ViewProduct off the UI thread, caching each product image as a
 * JPEG file, then puts them into activity.products and binds the list. An AsyncTask runs only once,
 * so each load needs a new instance.
 */
public class LoadVivoProductsTask extends AsyncTask {
    final KategoriLaptop activity;
    final Intent intent;
    /**
     * Email extra read from the launching intent; VivoItemClickListener2 forwards it to the detail
     * screen.
     */
    final String email;
    ProdukAdapter productAdapter;
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * English grouping uses commas for thousands, which the price code then turns into dots:
     * 980000.0 gives 980,000 and is shown as 980.000.
     */
    final NumberFormat priceFormat;

    public LoadVivoProductsTask(KategoriLaptop activity) {
        this.activity = activity;
        this.productAdapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        this.intent = activity.getIntent();
        this.email = this.intent.getStringExtra("Email");
        this.priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * Gives back null in every case and ignores its arguments. Any exception is printed and stops
     * the loop, but rows already in loaded are still shown.
     */
    protected String loadProducts(String... strings) {
        LoadVivoProductsTask vivoProductsTask = LoadVivoProductsTask.this;

        ResultSet resultSet;
        String query;
        // Images are cached in Android/Data/com.waw.app on external storage, as IdProduct plus
        // .jpg.
        File imagesFolder = Environment.getExternalStorageDirectory();
        File dir = new File(imagesFolder.toString() + "/Android/Data", "com.waw.app");

        if (!dir.exists()) {
            dir.mkdirs();
        }

        // A null connection causes createStatement to throw inside the try; it is printed and the
        // list stays empty.
        Connection connection = vivoProductsTask.activity.connector.getConnection();

        try {
            resultSet = connection.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='LAPTOP' and MerekProduct='VIVO' and Enable='True'");
            while (resultSet.next()) {
                double hargaOutlet = resultSet.getDouble("HargaOutlet");
                double hargaUser = resultSet.getDouble("HargaUser");
                String idProduct = resultSet.getString("IdProduct");
                String imageFileName = resultSet.getString("IdProduct") + ".jpg";
                String imageFilePath = dir.getPath() + File.separator + imageFileName;
                File imageFile = new File(imageFilePath);
                // A cached file is used without querying tbProduct. A file that fails to decode
                // still produces an item with a null bitmap.
                if (imageFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                }
                else {
                    query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = connection.prepareStatement(query);
                    imageStatement.setString(1, idProduct);
                    ResultSet imageResultSet = imageStatement.executeQuery();
                    // Products absent from tbProduct are not added to the list.
                    if (imageResultSet.next()) {
                        String gambarList = imageResultSet.getString("GambarList");
                        // Cleared because activity.image is shared by all rows; a null GambarList
                        // would otherwise show the previous product's picture.
                        vivoProductsTask.activity.image = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws here, and the outer catch ends the whole
                            // load.
                            vivoProductsTask.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            vivoProductsTask.activity.image = BitmapFactory.decodeByteArray(vivoProductsTask.activity.imageBytes, 0, vivoProductsTask.activity.imageBytes.length);
                        }

                        // Writing the file here lets the next load take the cached branch.
                        // An image that is missing or will not decode is not cached.
                        if (vivoProductsTask.activity.image != null) {
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                                vivoProductsTask.activity.image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Added even when image is null, so a product without a usable picture
                        // still appears.
                        loaded.add(new ProductItem(vivoProductsTask.activity.image, resultSet.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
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
        LoadVivoProductsTask vivoProductsTask = LoadVivoProductsTask.this;
        vivoProductsTask.activity.progressBar.setVisibility(View.GONE);
        // Emptied first, so running the load again does not pile new rows on old ones.
        vivoProductsTask.productAdapter.clear();
        vivoProductsTask.activity.products.addAll(loaded);
        vivoProductsTask.activity.productList.setAdapter(vivoProductsTask.productAdapter);
        // The listener holds this task to reach the activity and email when a row is tapped.
        vivoProductsTask.activity.productList.setOnItemClickListener(new VivoItemClickListener2(this));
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
        LoadVivoProductsTask vivoProductsTask = LoadVivoProductsTask.this;
        // Shown on the UI thread before loadProducts begins; showProducts hides it once the rows
        // are bound.
        vivoProductsTask.activity.progressBar.setVisibility(View.VISIBLE);

    }

}
