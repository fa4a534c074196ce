/*
 * Loads the enabled HIMAX products of category TASLAPTOP into the ProdukHimax list as an
 * AsyncTask. On a worker thread, loadProducts queries ViewProduct; for each row it reads the image
 * from a JPEG cache on external storage or, on a miss, decodes the Base64 GambarList from
 * tbProduct and caches it, and it gathers ProductItems in loaded. On the UI thread, showProducts
 * hides the progress bar, copies loaded into activity.products and attaches the adapter and
 * ProductNotebookClickListener.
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

public class ProductNotebookLoader extends AsyncTask<String, String, String> {
    final ProdukHimax activity;
    final Intent intent;
    /**
     * Taken once at construction from the "Email" extra of the activity's launching intent, and
     * null if that extra is missing; it travels on to DetailProduct through the click listener.
     */
    final String email;
    ProdukAdapter adapter;
    /**
     * Written only on the worker thread by loadProducts and read only by showProducts, once the
     * background work is done.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * The English locale groups digits with commas, which are then replaced by dots: 2500000.0
     * becomes "2,500,000" and then "2.500.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public ProductNotebookLoader(ProdukHimax activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute() { activity.progressBar.setVisibility(View.VISIBLE); }

    @Override
    protected String doInBackground(String... params) { return loadProducts(params); }

    @Override
    protected void onProgressUpdate(String... values) { updateProgress(values); }

    @Override
    protected void onPostExecute(String s) { showProducts(s); }

    protected String loadProducts(String... strings) {
        File sdCard = Environment.getExternalStorageDirectory();
        // The cache lives in a fixed subdirectory under Android/Data on external storage. Because
        // the mkdirs result is ignored, a failure only shows later, when creating a cache file
        // throws.
        File dir = new File (sdCard.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A null connection makes createStatement throw a NullPointerException, which the catch
        // logs; close is skipped and no products are collected.
        Connection connection = activity.connector.getConnection();
        try {
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='HIMAX' and KategoriProduct='TASLAPTOP' and Enable='True'");
            while (resultSet.next()) {
                double price = resultSet.getDouble("HargaOutlet");
                double shopPrice = resultSet.getDouble("HargaUser");
                String imageName = resultSet.getString("IdProduct") + ".jpg";
                String idProduct = resultSet.getString("IdProduct");
                String path = dir.getPath() + File.separator + imageName;
                File imageFile = new File(path);
                // Use the cached image if present, otherwise load it from the database and cache it
                if (imageFile.exists()) {
                    // A cached file that will not decode gives a null bitmap, and the product is
                    // still listed without an image.
                    Bitmap bmp = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(bmp, resultSet.getString("NamaProduct"), numberFormat.format(price).replaceAll(",", "."), numberFormat.format(shopPrice).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                } else {
                    String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = connection.prepareStatement(query);
                    imageStatement.setString(1, idProduct);
                    ResultSet resultSet1 = imageStatement.executeQuery();
                    // A product whose id has no tbProduct row is skipped and never reaches the
                    // list.
                    if (resultSet1.next()) {
                        String gambarList = resultSet1.getString("GambarList");
                        // Cleared for each row so that a bitmap left over from an earlier product
                        // cannot be attached to one whose GambarList is null.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Invalid Base64 makes decode throw IllegalArgumentException, which
                            // exits the loop through the outer catch.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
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
                        loaded.add(new ProductItem(activity.bitmap, resultSet.getString("NamaProduct"), numberFormat.format(price).replaceAll(",", "."),  numberFormat.format(shopPrice).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // An exception at any point stops the loop, yet whatever was already added to loaded
            // is kept and shown.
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

    protected void showProducts(String s) {
        activity.progressBar.setVisibility(View.GONE);
        // Runs before any row is added, so each load starts from an empty list.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener holds this task so that it can read activity and email when a row is
        // tapped.
        activity.productList.setOnItemClickListener(new ProductNotebookClickListener(this));
    }

    protected void updateProgress(String... values) { super.onProgressUpdate(values); }
}
