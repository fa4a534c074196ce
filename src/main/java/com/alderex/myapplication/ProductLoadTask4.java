/*
 * Loads the enabled TABLET products of one fixed brand from a database view on a background thread
 * and shows them in the KategoriTablet list. Each row's image comes from a JPEG cached on external
 * storage when that file exists. Otherwise the image is fetched as a Base64 column, decoded and
 * written to the cache. onPreExecute shows the progress bar and doInBackground fills loaded.
 * onPostExecute then copies loaded into the activity's products on the UI thread and installs
 * ProductItemClickListener7, so a tapped row opens its details.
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

public class ProductLoadTask4 extends AsyncTask<String, Void, String> {
    final KategoriTablet activity;
    ProdukAdapter adapter;
    /**
     * Written only in doInBackground and read only in displayProducts after that method returns,
     * so the activity's list is never touched from the background thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    final NumberFormat numberFormat;

    public ProductLoadTask4(KategoriTablet activity) {
        // The adapter is built over activity.products itself, so rows added to that list in
        // displayProducts are what it displays.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);

        this.activity = activity;
        intent = activity.getIntent();
        // Read once at construction and later forwarded by ProductItemClickListener7; it is null
        // if the starting intent had no "Email" extra.
        email = intent.getStringExtra("Email");
        // English grouping uses commas, which the rows rewrite to dots: for example, 1500000
        // formats to 1,500,000 and is shown as 1.500.000.
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    @Override
    protected String doInBackground(String... params) {
        File dirs = Environment.getExternalStorageDirectory();
        File folder = new File(dirs.toString() + "/Android/Data", "com.waw.app");
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // If connect returns null, createStatement throws; the catch below logs the error and the
        // list stays empty.
        Connection connection = activity.connector.connect();
        try {
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(
                    "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct " +
                            "where KategoriProduct='TABLET' " +
                            "and MerekProduct='VIVO' " +
                            "and Enable='True'");
            while (resultSet.next()) {
                double HargaOutlet = resultSet.getDouble("HargaOutlet");
                double HargaUser = resultSet.getDouble("HargaUser");
                String idProduct = resultSet.getString("IdProduct");
                // The cache file is named after the product id: for example, id P01 is cached as
                // P01.jpg in the folder created above.
                String gambarUtama = resultSet.getString("IdProduct") + ".jpg";

                String loc = folder.getPath();
                String locG = loc + File.separator + gambarUtama;
                File imageFile = new File(locG);
                if (imageFile.exists()) {
                    // Use the image cached on storage
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"), numberFormat.format(HargaOutlet).replaceAll(",", "."), numberFormat.format(HargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                } else {
                    // Fetch the image from the database and cache it on storage
                    String sqlImage = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement1 = connection.prepareStatement(sqlImage);
                    statement1.setString(1, idProduct);
                    ResultSet resultSet1 = statement1.executeQuery();
                    // A product with no matching tbProduct row is skipped and never listed.
                    if (resultSet1.next()) {
                        String gambarList = resultSet1.getString("GambarList");
                        // This reset keeps a product without an image from reusing the previous
                        // product's bitmap; such a product is listed with a null image.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // Written at JPEG quality 100 so later loads of this product take the
                        // cached branch.
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.bitmap, resultSet.getString("NamaProduct"), numberFormat.format(HargaOutlet).replaceAll(",", "."), numberFormat.format(HargaUser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure stops the loop, but rows added before it stay in loaded and are still
            // shown.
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

        // The result is always null; displayProducts does not use it.
        return null;
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(String doInBackgroundResult) {
        displayProducts(doInBackgroundResult);
    }

    protected void displayProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);

        adapter.clear();
        activity.products.addAll(loaded);
        activity.tabletList.setAdapter(adapter);

        // The listener holds this task in order to reach its activity and email when a row is
        // tapped.
        activity.tabletList.setOnItemClickListener(new ProductItemClickListener7(this));
    }
}
