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
 * Loads every enabled ADVAN product in the background, then appends it to activity.products and
 * binds the list once loading finishes.
 */
public class LoadAdvanProductsTask4 extends AsyncTask {
    // Will hold a reference to the Activity:
    final ProdukAdvan activity;
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent;
    final String email;
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    // Takes a reference to the activity:
    public LoadAdvanProductsTask4(ProdukAdvan productsActivity) {
        this.activity = productsActivity;
        // The adapter is built over activity.products itself, so rows added to that list in
        // showProducts are what the ListView shows.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // The email is read once here and later passed to the detail screen by the item click
        // listener.
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... strings) {
        // Product images are cached on external storage
        File sdCardRoot = Environment.getExternalStorageDirectory();
        // Cached images are stored in this folder as <IdProduct>.jpg.
        File externalPublicDir = new File(sdCardRoot.toString() + "/Android/Data", "com.waw.app");
        if (!externalPublicDir.exists()) {
            externalPublicDir.mkdirs();
        }

        Connection connection = activity.dataHelper.getConnection();
        try {
            Statement statement = connection.createStatement();
            // Only ADVAN rows whose Enable column equals the text 'True' are listed.
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='ADVAN' and Enable='True'";
            ResultSet resultSet = statement.executeQuery(query);
            while(resultSet.next()) {
                // HargaOutlet goes into the third ProductItem argument and HargaUser into the
                // fourth, so keep that order.
                double HargaJual = resultSet.getDouble("HargaOutlet");
                double HargaToko = resultSet.getDouble("HargaUser");
                final String idProdukPosisi = resultSet.getString("IdProduct");

                String fileName = resultSet.getString("IdProduct") + ".jpg";
                String pathimg = externalPublicDir.getPath() + File.separator + fileName;
                File imageFile = new File(pathimg);
                if(imageFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    // Prices use English grouping with commas then swapped for dots: 1250000
                    // becomes "1,250,000" and then "1.250.000". A fraction also ends up with a
                    // dot, so 1250.5 becomes "1.250.5".
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"), numberFormat.format(HargaJual).replaceAll(",","."), numberFormat.format(HargaToko).replaceAll(",","."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                } else  {
                    // Not cached yet: load the image from the database and save it
                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = connection.prepareStatement(imageQuery);
                    imageStatement.setString(1, idProdukPosisi);
                    ResultSet imageResult = imageStatement.executeQuery();
                    // If tbProduct has no row for this id, the product is not listed at all.
                    if(imageResult.next()) {
                        // GambarList holds Base64 text. The decoded bytes and bitmap are stored on
                        // the activity and overwritten for each product.
                        String gambarList = imageResult.getString("GambarList");
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream writeGambarPosisis = new FileOutputStream(imageFile);
                                // Saves the image as JPEG at quality 100, so the next load takes the
                                // cached-file branch.
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, writeGambarPosisis);
                                writeGambarPosisis.flush();
                                writeGambarPosisis.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.image, resultSet.getString("NamaProduct"), numberFormat.format(HargaJual).replaceAll(",","."), numberFormat.format(HargaToko).replaceAll(",","."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }}
        catch(Exception  e) {
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if(connection != null) {
                try {
                    connection.close();
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Always null; showProducts receives it and ignores it.
        return null;
    }

    // This is in the UI thread, so we can mess with the UI
    protected void showProducts(String string) {
        // Hide the progress bar
        activity.loadingBar.setVisibility(View.GONE);

        // Empties the shared list before reloading; without this a category switch would append to
        // the previous results.
        adapter.clear();
        activity.products.addAll(loaded);
        // Assign the adapter to the ListView
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new AdvanProductItemClickListener2(this));

    }

    protected void updateProgress(String... strings) {
        super.onProgressUpdate(strings);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The callers pass a String[] to execute, so objects is that array and this cast holds.
        // Passing separate arguments would make it a plain Object[], and the cast would throw.
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String) o);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts.
        activity.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((String[]) values);
    }
}
