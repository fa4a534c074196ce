/*
 * Runs as an AsyncTask. onPreExecute shows the progress bar. doInBackground calls loadProducts on
 * a worker thread, which queries the product view and builds ProductItem objects into loaded.
 * onPostExecute then calls showProducts on the UI thread, which hides the bar, hands the items to
 * the activity's list and attaches KomputerItemClickListener11. Each image comes from a JPEG file
 * named after the product id if that file exists. Otherwise it is read from the database as Base64
 * text, decoded and written to that file so it is there on later runs. The email from the starting
 * intent is kept so the click listener can pass it on.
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
 * Loads enabled PANASONIC computer products off the UI thread for activity.productList, caching
 * each product image as a JPEG file, then shows the list.
 */
public class ProdukKomputerLoader extends AsyncTask<String, String, String> {

    /**
     * Owns productList, productListView, progressBar and connector, and also holds the image bytes
     * and bitmap of the row currently being fetched.
     */
    final ProdukPanasonic activity;
    /**
     * Built over activity.productList, so the items added to that list are what the list view
     * shows.
     */
    ProdukAdapter adapter;
    /**
     * Filled on the worker thread and copied into productList only in showProducts, so the UI list
     * is not changed while loading runs.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Email extra of the activity's starting intent, or null if it has none; the click listener
     * reads it from here.
     */
    final String email;
    /**
     * English grouping puts a comma every three digits; the commas are later swapped for dots for
     * display.
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public ProdukKomputerLoader(ProdukPanasonic activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Always returns null, because results go into loaded instead. The first exception ends the
     * loop, and the items added before it are still shown.
     */
    protected String loadProducts(String... args) {

        File storageDir = null;
        File sdCard = Environment.getExternalStorageDirectory();
        // Cache folder; each image is stored in it as the product id followed by .jpg.
        storageDir = new File(sdCard.toString() + "/Android/Data", "com.waw.app");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        // If this is null, createStatement below throws inside the try, the catch logs it, and
        // loaded stays empty.
        Connection connection = activity.connector.getConnection();

        // Only enabled PANASONIC products in the KOMPUTER category are listed.
        String query1 = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='PANASONIC' and KategoriProduct='KOMPUTER' and Enable='True'";
        ResultSet resultSet = null;
        try {
            resultSet = connection.createStatement().executeQuery(query1);
            double hargaToko = 0;
            double hargaUser = 0;
            while (resultSet.next()) {
                // getDouble returns 0 for a SQL NULL price, which is then shown as 0.
                hargaToko = resultSet.getDouble("HargaOutlet");
                hargaUser = resultSet.getDouble("HargaUser");
                String idProduct = resultSet.getString("IdProduct");
                // The file name is built from the product id, so an id must be valid as a file
                // name.
                String nameIdImage = resultSet.getString("IdProduct") + ".jpg";
                String filepath = storageDir.getPath() + File.separator + nameIdImage;
                File file = new File(filepath);

                // A cached file skips the second query. If the file no longer decodes, decodeFile
                // returns null and the item is listed with no image.
                if (file.exists()) {

                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    // Example: HargaOutlet 1500000 formats as 1,500,000 and is shown as 1.500.000;
                    // 1234.5 becomes 1.234.5, since the dot then marks both groups and decimals.
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"),
                            numberFormat.format(hargaToko).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."),
                            resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                }

                else {
                    // Not cached yet: load the image from the database and save it
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    // The product id is bound as a parameter rather than pasted into the SQL text.
                    PreparedStatement statement = connection.prepareStatement(query2);
                    statement.setString(1, idProduct);
                    ResultSet resultSet1 = statement.executeQuery();
                    // A product with no matching tbProduct row is left out of the list entirely.
                    if (resultSet1.next()) {
                        String gambarList = resultSet1.getString("GambarList");
                        // Reset first so that, when GambarList is null, the bitmap from the
                        // previous row is not reused.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(file);
                                // Re-encodes the decoded bitmap as JPEG at the highest quality
                                // setting, 100.
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added whether or not caching worked; the bitmap is null when the
                        // database held no image that could be decoded.
                        loaded.add(new ProductItem(activity.productBitmap, resultSet.getString("NamaProduct"),
                                numberFormat.format(hargaToko).replaceAll(",", "."), numberFormat.format(hargaUser).replaceAll(",", "."),
                                resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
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
        // Runs on the UI thread after loading, including when loading stopped on an exception, so
        // the bar is hidden in those cases too.
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.productList.addAll(loaded);
        activity.productListView.setAdapter(adapter);
        // When a row is tapped, the listener reads activity and email from this loader.
        activity.productListView.setOnItemClickListener(new KomputerItemClickListener11(this));
    }

    protected void updateProgress(String... args) {
        // loadProducts never publishes progress, so this only hands off to the default handling.
        super.onProgressUpdate(args);
    }

    protected String doInBackground(String... args) {
        // Worker thread: views must not be touched here, and results reach the UI only through
        // onPostExecute.
        return loadProducts(args);
    }

    protected void onPostExecute(String result) {
        // Called on the UI thread with doInBackground's null result once loading ends.
        showProducts(result);
    }

    protected void onPreExecute() {
        // Called on the UI thread before doInBackground starts.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    protected void onProgressUpdate(String... args) {
        updateProgress(args);
    }
}
