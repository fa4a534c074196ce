/*
 * Loads one brand's enabled mouse-and-keyboard products off the UI thread and lists them in the
 * activity. onPreExecute shows the progress bar. doInBackground turns each ViewProduct row into a
 * ProductItem, taking its image from a JPEG cache on external storage, or else from tbProduct's
 * Base64 GambarList column, which it then caches. onPostExecute calls populateList, which hides
 * the bar, fills activity.items and attaches the adapter and a click listener.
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
import java.util.Locale;

public class MousekeyboardVivoLoader extends
        AsyncTask<String, Void, String> {

    final KategoriMousekeyboard activity;
    ProdukAdapter adapter;
    final Intent intent;
    /**
     * Read from the launching intent's "Email" extra, so it is null if the extra is absent. The
     * item click listener forwards it to the detail screen.
     */
    final String email;
    /**
     * ENGLISH grouping uses commas, and each price then swaps them for dots: 1250000.0 formats as
     * "1,250,000" and is shown as "1.250.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    final ArrayList<ProductItem> rows = new ArrayList<ProductItem>();

    public MousekeyboardVivoLoader(KategoriMousekeyboard mousekeyboard) {
        activity = mousekeyboard;
        // The adapter is built over activity.items, so rows copied into that list in populateList
        // are what the list shows once it is attached.
        adapter = new ProdukAdapter(activity,
                R.layout.posisiproduk, activity.items);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected String doInBackground(String... args) {
        File root;
        File dir = null;
        // The mkdirs result is ignored. If the folder is missing, the cache write below fails with
        // an IOException that is caught, and the product is still listed.
        root = Environment.getExternalStorageDirectory();
        dir = new File(root.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // If connect returns null, createStatement throws inside the try and the catch logs it, so
        // an empty list is shown.
        Connection connection = activity.connector.connect();
        try {
            Statement stmt = connection.createStatement();
            ResultSet rs = stmt
                    .executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct " +
                            "where KategoriProduct='MOUSEKEYBOARD' and MerekProduct='VIVO' and Enable='True'");
            while (rs.next()) {
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String idProduct = rs.getString("IdProduct");
                // The cache file is named after the product id, so an IdProduct of 42 maps to
                // 42.jpg in the cache folder.
                String imageName = rs.getString("IdProduct")+ ".jpg";
                String fileName = dir.getPath() + File.separator
                        + imageName;
                File file = new File(fileName);
                // Use the cached image if present, otherwise load it from the database and cache it
                if (file.exists()) {
                    // A cached file is used without querying tbProduct. If it fails to decode, the
                    // product is listed with a null bitmap.
                    Bitmap bitmap = BitmapFactory.decodeFile(file
                            .getAbsolutePath());
                    rows
                            .add(new ProductItem(bitmap, rs.getString("NamaProduct"),
                                    priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."),
                                    rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    String sql1 = "select IdProduct,GambarList from tbProduct "
                            + "where IdProduct=?";
                    PreparedStatement stmt1 = connection
                            .prepareStatement(sql1);
                    stmt1.setString(1, idProduct);
                    ResultSet rsImage = stmt1.executeQuery();
                    // A product with no cached file and no tbProduct row is left out of the list.
                    if (rsImage.next()) {
                        String gambarList = rsImage.getString("GambarList");
                        // Reset for each product because image is one activity field reused for
                        // every row. Without the reset, a null GambarList would carry over the
                        // previous product's picture.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageData = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(
                                    activity.imageData, 0, activity.imageData.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(
                                        file);
                                // Written once at quality 100, so later runs take the file branch
                                // and skip the GambarList query.
                                activity.image.compress(Bitmap.CompressFormat.JPEG,
                                        100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        rows.add(new ProductItem(activity.image, rs
                                .getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), rs
                                .getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // A failure stops the loop, but rows added before it are still shown.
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
        return null;
    }
    /**
     * Runs on the UI thread after doInBackground returns. This loader changes activity.items only
     * here, so the adapter's list is filled on the UI thread.
     */
    protected void populateList(String result) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.items.addAll(rows);
        activity.categoryList.setAdapter(adapter);
        activity.categoryList.setOnItemClickListener(new VivoItemClickListener5(this));
    }
    @Override
    protected void onPostExecute(String result) {
        populateList(result);
    }
    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}
