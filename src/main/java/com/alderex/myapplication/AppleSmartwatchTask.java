/*
 * Fetches the enabled APPLE SMARTWATCH rows from ViewProduct over JDBC, builds a ProductItem for
 * each row with a cached or newly fetched thumbnail, and hands the list to the screen. AsyncTask
 * fixes the order: onPreExecute shows the loading bar, doInBackground runs loadProducts off the
 * main thread, and onPostExecute calls showProducts once that returns. loadProducts only fills the
 * task's own loaded list, and showProducts copies it into activity.products on the main thread.
 * The activity's image and imageBytes fields are overwritten for each row, and the click listener
 * reads activity and email back from this task.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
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
 * Loads enabled APPLE products of category SMARTWATCH on a background thread, then shows them in
 * the activity's list.
 */
public class AppleSmartwatchTask extends AsyncTask {
    /**
     * Supplies the views, the product list the adapter wraps, the database helper and the image
     * scratch fields.
     */
    final ProdukApple activity;
    ProdukAdapter adapter;
    /**
     * Written by loadProducts and read by showProducts, which AsyncTask runs after it.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * ENGLISH groups with commas whatever the device locale, so the comma-to-dot swap below works
     * the same on every device.
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public AppleSmartwatchTask(ProdukApple activity){
        this.activity = activity;
        // Wraps activity.products, so rows added in showProducts are what the list shows.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Null if the intent has no "Email" extra; forwarded unchanged to the detail screen.
        email = intent.getStringExtra("Email");
    }
    /**
     * Any exception ends the loop, and rows added before it stay listed. Always returns null.
     */
    protected String loadProducts(String... params) {
        // The cache folder is <external storage>/Android/Data/com.waw.app. If it cannot be
        // created, each JPEG write below fails with an IOException that is logged, and the product
        // is still listed.
        File root = android.os.Environment.getExternalStorageDirectory();
        File dir = new File (root.toString() + "/Android/Data");
        File file = new File(dir, "com.waw.app");
        if(!file.exists()) file.mkdirs();
        // A null connection makes createStatement throw inside the try. That is caught, the
        // finally skips the close, and the list comes out empty.
        Connection connection = activity.dataHelper.connect();
        try {
            Statement statement = connection.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='APPLE' and KategoriProduct='SMARTWATCH' and Enable='True'";
            ResultSet resultSet = statement.executeQuery(query);
            while (resultSet.next()){
                // getDouble gives 0 for a NULL price, which formats as "0".
                double hargatoko = resultSet.getDouble("HargaOutlet");
                double hargauser = resultSet.getDouble("HargaUser");
                final String idpro = resultSet.getString("IdProduct");
                String imagename = resultSet.getString("IdProduct") + ".jpg";
                // Named by IdProduct only, so this file is shared with the other tasks that use
                // this folder.
                String fname = file.getPath() + File.separator + imagename;
                File imageFile = new File(fname);

                if (imageFile.exists()) {
                    // decodeFile returns null for an unreadable file, and the row is then listed
                    // without a picture.
                    Bitmap thumbImage = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    // English grouping with commas swapped for dots: 1250000 becomes "1,250,000",
                    // then "1.250.000".
                    loaded.add(new ProductItem(thumbImage, resultSet.getString("NamaProduct"), numberFormat.format(hargatoko).replaceAll(",","."), numberFormat.format(hargauser).replaceAll(",","."), resultSet.getString("NamaWarna") ,resultSet.getString("IdProduct")));
                } else {

                    // On a cache miss, fetch the Base64 image from tbProduct and save it as JPEG
                    // for later loads.
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    // The id is bound as a parameter rather than spliced into the SQL text.
                    PreparedStatement statement2 = connection.prepareStatement(query2);
                    statement2.setString(1, idpro);
                    ResultSet resultSet2 = statement2.executeQuery();
                    // With no tbProduct row for this id, the product is left out of the list.
                    if (resultSet2.next()) {
                        String gambarList = resultSet2.getString("GambarList");
                        // Reset for each row so that, when GambarList is null, a bitmap left from
                        // an earlier row is never listed or cached under this id.
                        activity.image = null;
                        if (gambarList != null) {
                            // Malformed Base64 makes decode throw IllegalArgumentException. The
                            // outer catch takes it, which ends the loop at this row.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream stream = new FileOutputStream(imageFile);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                stream.flush();
                                stream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.image, resultSet.getString("NamaProduct"), numberFormat.format(hargatoko).replaceAll(",", "."), numberFormat.format(hargauser).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        }
        catch (Exception ex){ex.printStackTrace();} finally {
            // Closing the connection also closes its statements and result sets.
            if (connection != null) {
                try {
                    connection.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // onPostExecute receives this null, and showProducts ignores it.
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadProducts((String[]) params);
    }
    // Method ini digunakan untuk menampilkan Data Produk.
    protected void showProducts(String result){
        // Runs on the main thread after loadProducts; the argument is ignored.
        activity.loadingBar.setVisibility(View.GONE);
        // Cleared first so rows from an earlier load are not shown twice.
        adapter.clear();
        // Adds to the list the adapter was built over, and setAdapter then displays it.
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener gets this task so it can reach the activity and the forwarded email.
        activity.productList.setOnItemClickListener(new AppleSmartwatchItemClickListener(this));
    }

    protected void updateProgress(String... values) {
        // Passes straight to the base handler; onProgressUpdate routes here.
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }

    @Override
    protected void onPreExecute() {
        // Shown on the main thread before doInBackground starts; showProducts hides it again.
        activity.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((String[]) values);
    }
}
