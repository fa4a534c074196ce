/*
 * Loads every enabled monitor, of any brand, from the database on a background thread and lists
 * them on the category screen. Each image is read from a JPEG cached on external storage under the
 * product ID. If that file is absent, a Base64 column from a second query is decoded and saved as
 * that JPEG. onPreExecute shows the progress bar, doInBackground fills loaded, and onPostExecute
 * appends it to monitor.products and registers MonitorItemClickListener.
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

public class MonitorProductLoader extends AsyncTask<String, String, String> {
    final KategoriMonitor monitor;
    ProdukAdapter adapter;
    /**
     * Built by doInBackground off the UI thread, then appended to monitor.products by showProducts
     * on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * From the activity's launch intent, passed on by the click listener to the detail screen;
     * null without an Email extra.
     */
    final String email;
    /**
     * English grouping commas are replaced by dots, so 1250000.0 formats as 1,250,000 and is shown
     * as 1.250.000.
     */
    final NumberFormat numberFormat;

    public MonitorProductLoader(KategoriMonitor activity) {
        this.monitor = activity;
        // Built over monitor.products, which showProducts appends to, so those rows become the
        // list content when setAdapter runs.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, monitor.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    @Override
    protected void onPreExecute() {
        // Show progress bar before loading process starts.
        monitor.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... arg0) {
        File extStorDir = Environment.getExternalStorageDirectory();
        File folder = new File(extStorDir.toString() + "/Android/Data", "com.waw.app");
        if (!folder.exists())
            folder.mkdirs();
        // A null connection makes createStatement throw; the outer catch logs it, loaded stays
        // empty and no rows are added.
        Connection connection = monitor.connector.connect();
        try {
            // Unlike the brand loaders, this query has no MerekProduct filter, so every brand of
            // enabled monitor is returned.
            String quer = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser," +
                    "HargaOutlet,NamaWarna,Enable from ViewProduct where " +
                    "KategoriProduct='MONITOR' and Enable='True'";
            Statement stmt = connection.createStatement();
            ResultSet rs = stmt.executeQuery(quer);
            // Any exception stops the loop, and the rows loaded before it are still shown.
            while (rs.next()) {
                double outletPrice = rs.getDouble("HargaOutlet");
                double userPrice = rs.getDouble("HargaUser");
                String productId = rs.getString("IdProduct");
                String fileName = rs.getString("IdProduct") + ".jpg";
                String myfilepath = folder.getPath() + File.separator + fileName;
                File myfile = new File(myfilepath);
                if (myfile.exists()) {
                    // A file that fails to decode gives a null bitmap, and the row is listed
                    // without one.
                    Bitmap bitmap = BitmapFactory.decodeFile(myfile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"),
                            numberFormat.format(outletPrice).replaceAll(",", "."),
                            numberFormat.format(userPrice).replaceAll(",", "."),
                            rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    String que = "select IdProduct,GambarList from tbProduct where " +
                            "IdProduct=?";
                    PreparedStatement st2 = connection.prepareStatement(que);
                    st2.setString(1, productId);
                    ResultSet rs2 = st2.executeQuery();
                    // A product with no tbProduct row is left out of the list.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Reset first so that a null GambarList cannot reuse the previous row's
                        // image from these shared activity fields.
                        monitor.image = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException, ending the loop
                            // through the outer catch.
                            monitor.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            monitor.image = BitmapFactory.decodeByteArray(monitor.imageBytes, 0,
                                    monitor.imageBytes.length);
                        }
                        // Saving at quality 100 lets later loads take the cached branch for this
                        // ID.
                        // An image that is missing or will not decode is not cached.
                        if (monitor.image != null) {
                            try {
                                // An IOException here, such as when the folder was not created, is
                                // logged below, and the row is still listed.
                                FileOutputStream oStream = new FileOutputStream(myfile);
                                monitor.image.compress(Bitmap.CompressFormat.JPEG, 100, oStream);
                                oStream.flush();
                                oStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(monitor.image, rs.getString("NamaProduct"),
                                numberFormat.format(outletPrice).replaceAll(",", "."),
                                numberFormat.format(userPrice).replaceAll(",", "."),
                                rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if (connection != null){
                try{
                    connection.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        // The null result reaches showProducts through onPostExecute and is not used.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }

    @Override
    protected void onProgressUpdate(String... text) {
        // handleProgress passes the text to the base AsyncTask implementation, which has no
        // visible effect, so progress updates change nothing on screen.
        handleProgress(text);
    }

    protected void handleProgress(String...progText) {
        super.onProgressUpdate(progText);
    }

    protected void showProducts(String result) {
        // Hide progress bar
        monitor.progressBar.setVisibility(View.GONE);

        // Nothing is cleared first, so rows already in monitor.products stay and the loaded rows
        // are added after them.
        monitor.products.addAll(loaded);
        monitor.productList.setAdapter(adapter);
        // Replaces any earlier listener with one that reaches monitor and email through this task.
        monitor.productList
                .setOnItemClickListener(new MonitorItemClickListener(MonitorProductLoader.this));
    }
}
