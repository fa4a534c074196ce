/*
 * Loads enabled ACER monitor rows from the database on a worker thread and shows them in the
 * KategoriMonitor product list. onPreExecute shows the progress bar, and doInBackground runs
 * loadProducts, which builds one ProductItem per row in the loaded list. Along the way it caches
 * each product picture as a JPEG file on external storage. onPostExecute then calls onLoadFinished
 * on the UI thread, which hides the bar, copies the rows into the activity's products list and
 * binds AcerItemClickListener. The loop also writes the activity's image and imageBytes fields as
 * per-row scratch space.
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

public class AcerProductTask extends AsyncTask {
    final KategoriMonitor kategoriMonitor;

    public AcerProductTask(KategoriMonitor kategoriMonitor) {
        this.kategoriMonitor = kategoriMonitor;
        // The adapter wraps kategoriMonitor.products, the list onLoadFinished copies the rows into.
        adapter = new ProdukAdapter(kategoriMonitor, R.layout.posisiproduk, kategoriMonitor.products);
        intent = kategoriMonitor.getIntent();
        // The email comes from the extras that started the activity and is null when none was
        // passed. It is handed on to the detail screen by AcerItemClickListener.
        email = intent.getStringExtra("Email");
    }

    ProdukAdapter adapter;
    /**
     * Rows are collected here off the UI thread and reach the adapter's list only in
     * onLoadFinished.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Locale.ENGLISH groups thousands with commas, which the loop turns into dots: 1500000.0
     * formats as 1,500,000 and is stored as 1.500.000.
     */
    final NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);

    /**
     * Always returns null. Errors are printed, not thrown, so rows added before an exception stay
     * in loaded and are still shown.
     */
    protected String loadProducts(String... args) {
        Bitmap bmp;

        // creating new folder for insert photos
        File root = Environment.getExternalStorageDirectory();
        // Pictures are cached here as <IdProduct>.jpg, so a product whose file exists is not
        // fetched from tbProduct again.
        File dir = new File(root.toString() + "/Android/Data" , "com.waw.app");
        if (!dir.exists()){
            dir.mkdirs();
        }

        // If getConnection returns null, createStatement throws inside the try, the catch prints
        // it and the list ends up empty.
        Connection conn = kategoriMonitor.connector.getConnection();

        try {
            String filter = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='MONITOR' and MerekProduct='ACER' and Enable='True'";
            Statement statement = conn.createStatement();
            ResultSet result = statement.executeQuery(filter);

            while (result.next()) {
                double hargaOutlet = result.getDouble("HargaOutlet");
                double hargaUser = result.getDouble("HargaUser");

                String IDPRO = result.getString("IdProduct");
                String photo = result.getString("IdProduct") + ".jpg";
                String IMGPATH = dir.getPath() + File.separator + photo;
                File imageFile = new File(IMGPATH);

                // A cached file takes precedence. Its decode result is added even when null, so an
                // unreadable file gives a row without a picture.
                if (imageFile.exists()) {
                    bmp = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(bmp, result.getString("NamaProduct"), formatter.format(hargaOutlet).replaceAll(",", "."), formatter.format(hargaUser).replaceAll(",", "."), result.getString("NamaWarna"), result.getString("IdProduct")));
                } else {

                    // The Base64 picture column is fetched only on a cache miss, with one extra
                    // query per such product.
                    String query = "select IdProduct,GambarList from tbProduct where IdProduct=?";

                    PreparedStatement preparedStatement = conn.prepareStatement(query);
                    preparedStatement.setString(1, IDPRO);
                    ResultSet rs = preparedStatement.executeQuery();

                    // When tbProduct has no row for the id, this product is not added at all,
                    // unlike in the cached branch.
                    if (rs.next()) {
                        String gambarList = rs.getString("GambarList");
                        // This is reset for each row so that a null GambarList cannot reuse the
                        // previous product's bitmap.
                        kategoriMonitor.image = null;
                        if (gambarList != null) {
                            // Base64.decode throws IllegalArgumentException on malformed input,
                            // which ends the whole loop through the outer catch.
                            kategoriMonitor.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            kategoriMonitor.image = BitmapFactory.decodeByteArray(kategoriMonitor.imageBytes, 0, kategoriMonitor.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (kategoriMonitor.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(imageFile);
                                // The picture is re-encoded at quality 100, and the next load
                                // reads this file instead of querying tbProduct.
                                kategoriMonitor.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(kategoriMonitor.image, result.getString("NamaProduct"), formatter.format(hargaOutlet).replaceAll(",", "."), formatter.format(hargaUser).replaceAll(",", "."), result.getString("NamaWarna"), result.getString("IdProduct")));
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (conn != null) {
                try {
                    conn.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Runs on the UI thread after the load; result is always null and is not used.
     */
    protected void onLoadFinished(String result) {
        kategoriMonitor.progressBar.setVisibility(View.GONE);
        adapter.clear();
        kategoriMonitor.products.addAll(loaded);
        // A new adapter binding and click listener are set on every load, so taps open details
        // with this task's email.
        kategoriMonitor.productList.setAdapter(adapter);
        kategoriMonitor.productList.setOnItemClickListener(new AcerItemClickListener(this));
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The cast needs callers to give execute a String[], such as new String[]{""}; a plain
        // Object[] would throw ClassCastException here.
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        onLoadFinished((String) result);
    }

    @Override
    protected void onPreExecute() {
        kategoriMonitor.progressBar.setVisibility(View.VISIBLE);
    }
}
