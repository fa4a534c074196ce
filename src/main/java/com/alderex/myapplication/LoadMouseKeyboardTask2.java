/*
 * Fetches the enabled DELL products in the MOUSEKEYBOARD category on a worker thread and lists
 * them in the activity. Progress is shown in onPreExecute, loadProducts fills the task's loaded
 * list in the background, and showProducts moves that list into activity.products and attaches the
 * adapter and a click listener. Images come from a JPEG cache on external storage or, when
 * missing, from the Base64 GambarList column of tbProduct, and are then written into the cache.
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

/**
 * An AsyncTask runs only once, so each reload needs a new instance.
 */
public class LoadMouseKeyboardTask2 extends AsyncTask<String, String, String> {

ProdukAdapter adapter;
/**
 * Written only on the worker thread and read in showProducts only after loading has ended.
 */
final List<ProductItem> loaded = new ArrayList<>();
final ProdukDell activity;
final Intent intent;
/**
 * The "Email" extra of the activity's intent, null if absent, passed on by the click listener.
 */
final String email;
/**
 * Commas from English grouping are replaced with dots in loadProducts, e.g. 75000.0 becomes
 * "75,000" and then "75.000".
 */
final NumberFormat priceFormat;

public LoadMouseKeyboardTask2(ProdukDell activity) {
        this.activity = activity;
        // The adapter wraps activity.products, so rows added to that list after loading are what
        // the list view shows.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk,
        activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
        priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
        }

protected String loadProducts(String ...strings) {
        File externalStorage = Environment.getExternalStorageDirectory();
        // Cache files are named IdProduct plus ".jpg", e.g. P01 maps to
        // .../Android/Data/com.waw.app/P01.jpg.
        File folder = new File(externalStorage.toString() + "/Android/Data", "com.waw.app");
        if (!folder.exists()) {
        // Needed so FileOutputStream can later create files in this folder.
        folder.mkdirs();
        }
        // A null connection makes createStatement throw; the error is logged and nothing is
        // loaded.
        Connection conn = activity.connector.connect();
        try {
        // Only rows of this brand and category with Enable equal to the text 'True'.
        String query = "select IdProduct," +
        "NamaProduct," +
        "KategoriProduct," +
        "MerekProduct," +
        "HargaUser," +
        "HargaOutlet," +
        "NamaWarna," +
        "Enable " +
        "from ViewProduct where MerekProduct='DELL' and KategoriProduct='MOUSEKEYBOARD' and Enable='True'";
        Statement stmt = conn.createStatement();
        ResultSet rs = stmt.executeQuery(query);
        while (rs.next()) {
        // HargaOutlet fills the first price text of ProductItem and HargaUser the second.
        double hargaOutlet = rs.getDouble("HargaOutlet");
        double hargaUser = rs.getDouble("HargaUser");
        String idProduct = rs.getString("IdProduct");
        String fileName = rs.getString("IdProduct") + ".jpg";
        String path = folder.getPath() + File.separator + fileName;
        File file = new File(path);
        // A cached image skips the database; if it fails to decode, the item carries a null
        // bitmap.
        if (file.exists()) {
        Bitmap b = BitmapFactory.decodeFile(file.getAbsolutePath());
        loaded.add(new ProductItem(b, rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."),
        priceFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
        } else {
        // With no tbProduct row for this id, the product is left out of the list.
        String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
        PreparedStatement imageStatement = conn.prepareStatement(imageQuery);
        imageStatement.setString(1, idProduct);
        ResultSet imageResult = imageStatement.executeQuery();
        if (imageResult.next()) {
        String gambarList = imageResult.getString("GambarList");
        // Reset so a null GambarList does not reuse the previous product's image.
        activity.productBitmap = null;
        if (gambarList != null) {
        // Malformed Base64 throws IllegalArgumentException, which ends the loop in the outer
        // catch.
        activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
        // Null when the bytes are not a readable image, so no file is written.
        activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
        }
        // The image is written before the item is added, so the next load finds it in the cache.
        // An image that is missing or will not decode is not cached.
        if (activity.productBitmap != null) {
        try {
            FileOutputStream fos = new FileOutputStream(file);
            activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            // An image that cannot be cached is still listed.
            e.printStackTrace();
        }
        }
        // The bitmap is null when the column was null or could not be decoded.
        loaded.add(new ProductItem(activity.productBitmap, rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."),
        priceFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
        }
        }
        }
        } catch (Exception e) {
        // Any failure ends the whole loop. Products added so far stay in the list.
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
        // Always null; showProducts does not use it.
        return null;
        }

/**
 * Runs on the main thread after loading ends.
 */
protected void showProducts(String result) {
        // Hidden even after a failure, because loadProducts catches its errors.
        activity.progressBar.setVisibility(View.GONE);
        // Must run before addAll so it does not remove the new items.
        adapter.clear();
        activity.products.addAll(loaded);
        // The adapter is attached once the list is filled.
        this.activity.productList.setAdapter(adapter);
        // The listener needs this task to reach the activity and the email.
        this.activity.productList.setOnItemClickListener(new MouseKeyboardItemClickListener5(this));
        }

/**
 * AsyncTask's default onProgressUpdate does nothing.
 */
protected void reportProgress(String... progress) {
        super.onProgressUpdate(progress);
        }


@Override
protected String doInBackground(String... params) {
        // Runs on a worker thread; loadProducts ignores the params.
        return loadProducts(params);
        }

@Override
protected void onPostExecute(String s) {
        // Called on the main thread after doInBackground returns.
        showProducts(s);
        }

@Override
protected void onPreExecute() {
        // Runs on the main thread before background work starts.
        activity.progressBar.setVisibility(View.VISIBLE);
        }

@Override
protected void onProgressUpdate(String... values) {
        // Runs on the main thread for each publishProgress call.
        reportProgress(values);
        }
        }
