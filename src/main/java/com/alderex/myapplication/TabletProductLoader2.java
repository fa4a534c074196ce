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

/**
 * Loads the enabled LENOVO rows with category TABLET off the UI thread for activity.products,
 * then shows them in activity.productList. Like any AsyncTask, an instance can execute only once.
 */
public class TabletProductLoader2 extends AsyncTask<String,String,String> {

    final ProdukLenovo activity;
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;

    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    /**
     * Email is read once from the launching intent and later handed on by the item click listener.
     * It is null when the extra is absent.
     */
    public TabletProductLoader2(ProdukLenovo activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... strings) {
        File dirPath = Environment.getExternalStorageDirectory();
        // Cache folder for product images, with one file per product named IdProduct plus ".jpg".
        File ImagePath = new File(dirPath.toString()+"/Android/Data","com.waw.app");
        if(!ImagePath.exists())
        {
            ImagePath.mkdirs();
        }
        Connection connection = activity.productHelper.connect();
        try {
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='LENOVO' and KategoriProduct='TABLET' and Enable='True'";
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(query);
            // A row that is neither cached nor found in tbProduct is left out of the list.
            while (resultSet.next()) {
                double HargaOutlet = resultSet.getDouble("HargaOutlet");
                double HargaUser = resultSet.getDouble("HargaUser");
                String id = resultSet.getString("IdProduct");
                // Cache key: rows with the same IdProduct share one file.
                String imagename = resultSet.getString("IdProduct")+".jpg";
                String path = ImagePath.getPath() + File.separator + imagename;
                File f = new File(path);
                // use the cached image if present, otherwise load it from the database and cache it
                if(f.exists())
                {
                    Bitmap bm = BitmapFactory.decodeFile(f.getAbsolutePath());
                    // Prices get English grouping, then commas become dots, so 1234567 shows as
                    // "1.234.567". A fractional part keeps its own dot, so 1500.5 shows as
                    // "1.500.5".
                    loaded.add(new ProductItem(bm, resultSet.getString("NamaProduct"), numberFormat.format(HargaOutlet).replaceAll(",","."), numberFormat.format(HargaUser).replaceAll(",","."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                }
                else
                {
                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = connection.prepareStatement(imageQuery);
                    imageStatement.setString(1, id);
                    ResultSet imageList = imageStatement.executeQuery();
                    if(imageList.next()){
                        // The bytes and the bitmap are stored on the activity, so after the loop
                        // they hold the last image fetched from the database.
                        String gambarList = imageList.getString("GambarList");
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            // BitmapFactory returns null for data it can't decode; the product is
                            // then listed without an image.
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(f);
                                // Later runs read this file instead of querying the database.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.bitmap, resultSet.getString("NamaProduct"), numberFormat.format(HargaOutlet).replaceAll(",","."), numberFormat.format(HargaUser).replaceAll(",","."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        }
        catch (Exception e) {
            // Any failure stops the loop. Rows added before it stay in the list and are still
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
        // Always null, and onPostExecute ignores it.
        return null;
    }

    protected void showProducts(String string) {
        // Runs on the UI thread after loading, so the list is attached only once all rows are in.
        activity.progressBar.setVisibility(View.GONE);
        // Runs before any row is added, so after this run the list holds only rows from this load.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new TabletItemClickListener7(this));
    }

    protected void updateProgress(String... values) {
        // Calls AsyncTask's own handler directly. Calling onProgressUpdate here would loop back
        // into this method.
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... strings) {
        return loadProducts(strings);
    }

    @Override
    protected void onPostExecute(String string) {
        showProducts(string);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        updateProgress(values);
    }
}
