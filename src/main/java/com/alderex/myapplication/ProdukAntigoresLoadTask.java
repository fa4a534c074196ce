/*
 * Loads the enabled ANTIGORES products of brand APPLE from ViewProduct on a background thread and
 * lists them on the KategoriAntigores screen. For each row it decodes a JPEG cached under the
 * external storage directory, named by product id. When that file is missing, it reads the base64
 * GambarList column from tbProduct, decodes it and writes it to the cache. Rows collect in a
 * private list during doInBackground and are copied into activity.products only in onPostExecute,
 * which then sets the adapter and an item click listener. The progress bar is shown in
 * onPreExecute and hidden in showProducts.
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

public class ProdukAntigoresLoadTask extends
        AsyncTask<String, Integer, String> {

    final KategoriAntigores activity;
    ProdukAdapter adapter;
    final Intent intent;
    final String email;
    /**
     * An English-locale number format groups thousands with commas, which the code below turns
     * into dots. For example, 1500000.0 formats as "1,500,000" and becomes "1.500.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    /**
     * Filled only on the background thread and read only in showProducts, which runs after
     * loadProducts returns, so the list view's data is never changed off the main thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public ProdukAntigoresLoadTask(KategoriAntigores produkantigores) {
        activity = produkantigores;
        // The adapter is backed by activity.products, so the rows this task copies there are the
        // rows the list view shows.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk,
                activity.products);
        intent = activity.getIntent();
        // Read once when the task is built, from the intent that started the activity; it is null
        // if that extra was not supplied.
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... args) {
        File file = Environment.getExternalStorageDirectory();
        // Cache directory for product images; each file is named after the product id plus ".jpg".
        // If it cannot be created, opening a file below throws an IOException, which is caught,
        // and the row is still listed.
        File dir = new File(file.toString()+"/Android/Data", "com.waw.app");
        if(!dir.exists()){
            dir.mkdirs();
        }

        // One connection serves both the product query and every per-product image query, and it
        // is closed in the finally block whether or not they succeed.
        Connection conn = activity.connector.getConnection();
        try {

            Statement stmt = conn.createStatement();
            String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser," +
                    "HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='ANTIGORES'"+
                    " and MerekProduct='APPLE' and Enable='True'";

            ResultSet rs = stmt.executeQuery(sql);

            while (rs.next()) {
                // getDouble returns 0 for an SQL NULL price, which formats as "0".
                double fltPriceOutlet = rs.getDouble("HargaOutlet");
                double fltPriceUser = rs.getDouble("HargaUser");

                String filename = rs.getString("IdProduct");
                String entryfilenya = rs.getString("IdProduct")+ ".jpg";

                File file1 = new File(dir.getPath() + File.separator + entryfilenya);

                // Use the locally cached image if present, otherwise fetch it from the database and cache it
                if(file1.exists()){

                    Bitmap bitmap = BitmapFactory.decodeFile(file1.getAbsolutePath());

                    loaded.add(new ProductItem(bitmap,
                            rs.getString("NamaProduct"),
                            priceFormat.format(fltPriceOutlet).replaceAll(",", "."),
                            priceFormat.format(fltPriceUser).replaceAll(",", "."),
                            rs.getString("NamaWarna"), rs.getString("IdProduct")));

                } else {
                    String sql1 = "select IdProduct,GambarList from tbProduct where IdProduct=?";

                    PreparedStatement statement = conn.prepareStatement(sql1);
                    statement.setString(1, filename);

                    ResultSet result = statement.executeQuery();

                    // A product with no matching tbProduct row is skipped and does not appear in
                    // the list.
                    if (result.next()) {
                        // The decoded bitmap is stored on the activity
                        // and is overwritten for every uncached product.
                        String gambarList = result.getString("GambarList");
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            // A null GambarList, or bytes that do not decode, leave productBitmap
                            // null. The product is then listed without an image and nothing is
                            // written to the cache.
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0,
                                    activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(file1);

                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.productBitmap,
                                rs.getString("NamaProduct"),
                                priceFormat.format(fltPriceOutlet).replaceAll(",", "."),
                                priceFormat.format(fltPriceUser).replaceAll(",", "."),
                                rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }

            }

        } catch (Exception e) {
            // Any failure here ends the loop early, but rows already added to loaded are still
            // shown.
            e.printStackTrace();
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

        // The result is always null; loaded rows reach the screen through the loaded field
        // instead.
        return null;
    }

    protected void showProducts(String result) {
        // Runs even after a failed query, so the progress bar is always hidden and the list may
        // simply be empty.
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        // The rows are copied into the adapter's backing list on the main thread, not during the
        // background load.
        activity.products.addAll(loaded);
        activity.antigoresListView.setAdapter(adapter);

        activity.antigoresListView.setOnItemClickListener(
                new ProdukItemClickListener2(ProdukAntigoresLoadTask.this));
    }

    @Override
    protected String doInBackground(String... args) {
        return loadProducts(args);
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }

    @Override
    protected void onPreExecute() {
        // Called on the main thread before doInBackground starts.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

}
