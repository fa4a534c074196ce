/*
 * Loads the enabled ADVAN products in the ANTIGORES category on a background thread and shows them
 * in the activity's list. onPreExecute shows the loading bar, doInBackground runs loadProducts,
 * which queries ViewProduct and builds one ProductItem per row into loaded, and onPostExecute runs
 * showProducts on the UI thread to move those items into activity.products and bind the adapter.
 * Images come from a JPEG cache on external storage or, when a file is absent, from tbProduct,
 * with the activity's image and imageBytes fields used as scratch space for each product. Each
 * load needs a new instance, since an AsyncTask executes only once.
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

public class LoadAdvanAntigoresProductsTask extends AsyncTask {
    // Will hold a reference to the Activity:
    final ProdukAdvan activity;
    ProdukAdapter adapter;
    /**
     * Filled only on the background thread and read only in showProducts after loading ends, so
     * the list never sees a half-built batch.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent;
    /**
     * Read once from the activity's launch Intent; null if no Email extra was given, and handed on
     * when a row is tapped.
     */
    final String email;
    /**
     * Formats with comma grouping; the commas are then swapped for dots, so 1500000.0 becomes
     * "1,500,000" and then "1.500.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    // Takes a reference to the activity:
    public LoadAdvanAntigoresProductsTask(ProdukAdvan productsActivity) {
        this.activity = productsActivity;
        // The adapter wraps activity.products directly, so the loaded items appear in the list.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... strings) {
        // Product images are cached on external storage
        File sdCardRoot = Environment.getExternalStorageDirectory();
        // The cache folder is <external storage>/Android/Data/com.waw.app, and each image is kept
        // there as <IdProduct>.jpg.
        File externalPublicDir = new File(sdCardRoot.toString() + "/Android/Data", "com.waw.app");
        if (!externalPublicDir.exists()) {
            externalPublicDir.mkdirs();
        }

        // If this returns null, createStatement throws a NullPointerException that the catch below
        // prints, leaving loaded empty.
        Connection connection = activity.dataHelper.getConnection();
        try {
            Statement statement = connection.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='ADVAN' and KategoriProduct='ANTIGORES' and Enable='True'";
            ResultSet resultSet = statement.executeQuery(query);
            // An exception on any row ends the loop; items already added stay in loaded and are
            // still shown.
            while(resultSet.next()) {
                double HargaJual = resultSet.getDouble("HargaOutlet");
                double HargaToko = resultSet.getDouble("HargaUser");
                final String idProdukPosisi = resultSet.getString("IdProduct");

                String fileName = resultSet.getString("IdProduct") + ".jpg";
                String pathimg = externalPublicDir.getPath() + File.separator + fileName;
                File imageFile = new File(pathimg);
                // A cached file skips the per-product image query; decodeFile gives null for an
                // unreadable file, and the item is then listed without a picture.
                if(imageFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"), numberFormat.format(HargaJual).replaceAll(",","."), numberFormat.format(HargaToko).replaceAll(",","."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                } else  {
                    // Not cached yet: load the image from the database and save it
                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = connection.prepareStatement(imageQuery);
                    imageStatement.setString(1, idProdukPosisi);
                    ResultSet imageResult = imageStatement.executeQuery();
                    // With no tbProduct row for this id, the product is left out of the list
                    // entirely.
                    if(imageResult.next()) {
                        String gambarList = imageResult.getString("GambarList");
                        // Reset for each product so that a bitmap from the previous product is not
                        // reused when GambarList is null.
                        activity.image = null;
                        if (gambarList != null) {
                            // Base64.decode throws IllegalArgumentException on malformed text,
                            // which ends the whole loop through the outer catch; decodeByteArray
                            // returns null for bytes that are not an image.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                // Writes a quality-100 JPEG so the next load finds the file and
                                // takes the cached branch.
                                FileOutputStream writeGambarPosisis = new FileOutputStream(imageFile);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, writeGambarPosisis);
                                writeGambarPosisis.flush();
                                writeGambarPosisis.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // activity.image may be null here, and the item is then added without a
                        // picture.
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
        // Results travel through loaded, not through the return value, so onPostExecute always
        // receives null.
        return null;
    }

    // This is in the UI thread, so we can mess with the UI
    protected void showProducts(String string) {
        // Hide the progress bar
        activity.loadingBar.setVisibility(View.GONE);

        // Clearing before addAll keeps the list to this load's items instead of appending them to
        // an earlier category's rows.
        adapter.clear();
        activity.products.addAll(loaded);
        // Assign the adapter to the ListView
        activity.productList.setAdapter(adapter);
        // The listener keeps this task so it can reach activity and email when a row is tapped.
        activity.productList.setOnItemClickListener(new AdvanAntigoresItemClickListener(this));

    }

    protected void updateProgress(String... strings) {
        // Passes the values straight to AsyncTask's default onProgressUpdate, which does nothing
        // with them.
        super.onProgressUpdate(strings);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The cast holds because callers pass a String[] to execute, as
        // ProdukAdvanScreenProtectorClickListener does with new String[] {""}; loadProducts
        // ignores the strings.
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String) o);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts, so the bar stays visible for the
        // whole load.
        activity.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((String[]) values);
    }
}
