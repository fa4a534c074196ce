/*
 * Loads every enabled product of the brand into ProdukDell. loadProducts runs on the worker
 * thread, querying ViewProduct and gathering ProductItems in loaded; showProducts runs on the UI
 * thread to append them to activity.products and bind the ListView. Images come from a JPEG cache
 * on external storage or, on a miss, from base64 text in tbProduct, which is then cached. Unlike
 * the filter loaders, showProducts does not clear the list, so rows already in activity.products
 * stay ahead of the new ones.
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

public class ReloadProdukDellTask extends AsyncTask {

    final ProdukDell activity;
    ProdukAdapter adapter;
    /**
     * Worker-thread buffer, appended to activity.products once loading ends.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Email extra read from the activity's intent for ReloadProdukDellItemClickListener; null if
     * absent.
     */
    final String email;
    /**
     * English grouping uses commas, which are replaced with dots when prices are stored.
     */
    final NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public ReloadProdukDellTask(ProdukDell activity) {
        this.activity = activity;
        // The adapter wraps activity.products, the list showProducts appends to.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... params) {
        File root = android.os.Environment.getExternalStorageDirectory();
        // The folder holds one <IdProduct>.jpg per product and is created on first use.
        File parentDir = new File(root.toString() + "/Android/Data", "com.waw.app");
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }
        // If connect() returns null, the NullPointerException from createStatement is caught and
        // nothing is loaded.
        Connection dbConnection = activity.connector.connect();
        Statement statement;
        try {
            statement = dbConnection.createStatement();
            String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet," +
                    "NamaWarna,Enable from ViewProduct where MerekProduct='DELL' and Enable='True'";
            ResultSet result = statement.executeQuery(sql);
            while (result.next()) {
                // Example: 45000.0 formats as "45,000" and is stored as "45.000".
                double HargaOutlet = result.getDouble("HargaOutlet");
                double HargaUser = result.getDouble("HargaUser");
                String idproduk = result.getString("IdProduct");
                String filename = result.getString("IdProduct") + ".jpg";
                String fullpath = parentDir.getPath() + File.separator + filename;
                File file = new File(fullpath);
                // Cached image: decoded from the file, with no second query.
                if (file.exists()) {
                    Bitmap productBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(productBitmap, result.getString("NamaProduct"),
                            nf.format(HargaOutlet).replaceAll(",", "."),
                            nf.format(HargaUser).replaceAll(",", "."), result.getString("NamaWarna"),
                            result.getString("IdProduct")));
                } else {
                    String imageSql = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement2;
                    statement2 = dbConnection.prepareStatement(imageSql);
                    statement2.setString(1, idproduk);
                    ResultSet rs2 = statement2.executeQuery();
                    // No tbProduct row for the id means the product is skipped.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Reset so a missing GambarList leaves the bitmap null instead of reusing
                        // the last one.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0,
                                    activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            FileOutputStream out;
                            try {
                                out = new FileOutputStream(file);
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // The item is added with whatever bitmap resulted, possibly null.
                        loaded.add(new ProductItem(activity.productBitmap, result.getString("NamaProduct"),
                                nf.format(HargaOutlet).replaceAll(",", "."),
                                nf.format(HargaUser).replaceAll(",", "."), result.getString("NamaWarna"),
                                result.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (dbConnection != null) {
                try {
                    dbConnection.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * The result argument is null; the rows come from loaded.
     */
    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // Appended without clearing first, so calling this task twice on the same activity lists
        // each product twice.
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // Item taps are handed to a listener that reads this task's email.
        activity.productList
                .setOnItemClickListener(new ReloadProdukDellItemClickListener(this));
    }

    protected void handleProgressUpdate(String... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Cast works because execute is given a String[].
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        // Only forwards to the base AsyncTask.onProgressUpdate.
        handleProgressUpdate((String[]) values);
    }
}
