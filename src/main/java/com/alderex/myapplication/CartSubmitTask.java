/*
 * Loads enabled products matching category 'ANTIGORES' and brand 'SMARTFREN' on a background
 * thread and shows them in the KategoriAntigores list. onPreExecute shows the progress bar.
 * doInBackground runs loadProducts, which fills this task's own loaded list and saves each product
 * image as a JPEG on external storage. onPostExecute then runs showProducts, which hides the bar,
 * copies loaded into activity.products, attaches the adapter and installs the click listener.
 * While loading, the task uses the activity's productBitmap and imageBytes fields as scratch space
 * for each image fetched from the database.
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

public class CartSubmitTask extends AsyncTask {

    final KategoriAntigores antigoresActivity;
    ProdukAdapter adapter;
    /**
     * Rows built on the background thread. They stay out of activity.products until showProducts
     * copies them on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Uses English digit grouping, so 15000.0 formats as "15,000". The comma-to-dot replace later
     * turns that into "15.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public CartSubmitTask(KategoriAntigores antigores) {
        this.antigoresActivity = antigores;
        // Built over activity.products, the same list that showProducts fills.
        adapter = new ProdukAdapter(antigoresActivity, R.layout.posisiproduk, this.antigoresActivity.products);
        intent = antigoresActivity.getIntent();
        // Read once from the intent that started the activity. getStringExtra gives null when the
        // extra is absent.
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute() {
        antigoresActivity.progressBar.setVisibility(View.VISIBLE);
    }

    protected String loadProducts(String... strings) {
        File directory = Environment.getExternalStorageDirectory();
        File privatedirectory = new File(directory.toString() + "/Android/Data", "com.waw.app");
        // The result of mkdirs is ignored. If the directory is missing, the later FileOutputStream
        // throws and that image is simply not written.
        if (!privatedirectory.exists()) {
            privatedirectory.mkdirs();
        }
        // If connect returns null, createStatement throws a NullPointerException inside the try.
        // The catch below handles it and the task ends with an empty loaded list.
        Connection con = antigoresActivity.connector.connect();
        Statement stmt = null;
        ResultSet rs = null;
        try {
            stmt = con.createStatement();
            // Only rows whose Enable column holds the text 'True' are read.
            rs = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser," +
                    "HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='ANTIGORES' and MerekProduct='SMARTFREN' and " +
                    "Enable='True'");
            while (rs.next()) {
                double hargatoko = rs.getDouble("HargaOutlet");
                double harga = rs.getDouble("HargaUser");
                String id = rs.getString("IdProduct");
                // The cache file is named after the product id: id "P01" maps to "P01.jpg" in the
                // directory above.
                String pictName = rs.getString("IdProduct") + ".jpg";
                String pictPath = privatedirectory.getPath() + File.separator + pictName;
                File imgFile = new File(pictPath);
                // A cached file skips the image query. If decodeFile returns null for an
                // unreadable file, the row is still listed, without an image.
                if (imgFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    // Both prices pass through numberFormat, then commas become dots. For example,
                    // 1234567.0 becomes "1,234,567", then "1.234.567".
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), numberFormat.format(hargatoko).replaceAll(",", "."), numberFormat.format(harga).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    // Not cached yet: load the image from the database and save it
                    String myQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStmt = con.prepareStatement(myQuery);
                    imageStmt.setString(1, id);
                    ResultSet imageRs = imageStmt.executeQuery();
                    // A product with no matching tbProduct row is never added to loaded.
                    if (imageRs.next()) {
                        String gambarList = imageRs.getString("GambarList");
                        // Reset for every row, so a row whose GambarList is null gets no image
                        // instead of the previous row's bitmap.
                        antigoresActivity.productBitmap = null;
                        if (gambarList != null) {
                            // Base64.decode throws IllegalArgumentException on malformed text. The
                            // outer catch then ends the whole loop, keeping only the rows already
                            // added.
                            antigoresActivity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            antigoresActivity.productBitmap = BitmapFactory.decodeByteArray(antigoresActivity.imageBytes, 0, antigoresActivity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (antigoresActivity.productBitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(imgFile);
                                // Once this write succeeds, the next load finds the file and takes
                                // the cached branch.
                                antigoresActivity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(antigoresActivity.productBitmap, rs.getString("NamaProduct"), numberFormat.format(hargatoko).replaceAll(",", "."), numberFormat.format(harga).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // Any SQL or decode failure stops the loop here. Rows already in loaded are still
            // shown by showProducts.
            e.printStackTrace();
        } finally {
            // Each close has its own try, so a failing close does not prevent the later ones.
            try {
                if (rs != null) rs.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (con != null) con.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Always null. showProducts ignores its argument.
        return null;
    }

    protected void showProducts(String result) {
        // Runs on the UI thread after loadProducts has returned, so views and activity.products
        // can be touched here.
        antigoresActivity.progressBar.setVisibility(View.GONE);
        // The list is emptied first, so only rows from this query are shown.
        adapter.clear();
        antigoresActivity.products.addAll(loaded);
        antigoresActivity.antigoresListView.setAdapter(adapter);
        // The listener receives this task, which gives it the task's fields.
        antigoresActivity.antigoresListView.setOnItemClickListener(new ProductItemClickListener18(this));
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Raw AsyncTask passes the array given to execute straight through as params. The cast
        // therefore succeeds only when that array is a String[].
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }
}
