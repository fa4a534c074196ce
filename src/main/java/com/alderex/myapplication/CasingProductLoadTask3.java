/*
 * Fetches enabled PANASONIC products in the CASING category in the background and lists them on
 * the ProdukPanasonic screen. The progress bar is shown before the work starts and hidden when
 * results arrive. In between, loadProducts fills loaded on a worker thread, and showProducts moves
 * the items into activity.productList on the UI thread. Images come from a per-product JPEG file
 * on external storage when one exists; otherwise they come from Base64 text in tbProduct, which is
 * then saved to that file for later loads. Decoding goes through the activity's productBitmap and
 * imageBytes fields.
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

public class CasingProductLoadTask3 extends AsyncTask<String, String, String> {
    final ProdukPanasonic activity;
    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Output such as "2,500" for 2500.0 has its commas swapped for dots below, giving "2.500".
     */
    final NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public CasingProductLoadTask3(ProdukPanasonic activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.productList);
        intent = activity.getIntent();
        // getStringExtra returns null when the screen was opened without an "Email" extra; the
        // value is forwarded as is on row taps.
        email = intent.getStringExtra("Email");
    }

    @Override
    protected String doInBackground(String... strings) {
        return loadProducts(strings);
    }

    @Override
    protected void onPostExecute(String s) {
        showProducts(s);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        reportProgress(values);
    }

    protected String loadProducts(String... strings) {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory().toString()
                + "/Android/Data", "com.waw.app");
        // Makes the cache folder on first use so that the JPEG files written below have a
        // directory.
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs(); }
        // A null connection makes createStatement throw; the catch logs it and nothing is listed.
        Connection c = activity.connector.getConnection();
        try{
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='PANASONIC' and KategoriProduct='CASING' and Enable='True'";
            Statement stmt = c.createStatement();
            ResultSet rs1 = stmt.executeQuery(query);

            // If any call throws partway through, reading stops, and the items already in loaded
            // are still displayed.
            while(rs1.next()){
                double priceolts = rs1.getDouble("HargaOutlet");
                double priceuser= rs1.getDouble("HargaUser");

                String idproduct = rs1.getString("IdProduct");
                String fileName = rs1.getString("IdProduct") + ".jpg";
                String mImagePath = mediaStorageDir.getPath() + File.separator + fileName;
                File file = new File(mImagePath);
                if(file.exists()){
                    // Use the cached image from storage
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs1.getString("NamaProduct"),formatter.format(priceolts).replaceAll(",","."),formatter.format(priceuser).replaceAll(",","."),rs1.getString("NamaWarna"),rs1.getString("IdProduct")));
                } else{
                    // Load the image from the database and cache it as a JPEG file
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt2 = c.prepareStatement(query2);
                    stmt2.setString(1, idproduct);
                    ResultSet rs2 = stmt2.executeQuery();
                    // A product with no tbProduct row for its id is left out, because the add is
                    // inside this branch.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Cleared for each product; without this, a product whose GambarList is
                        // null would show the image of the product before it.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(file);
                                // The JPEG written here is what the cache branch above decodes on
                                // the next load.
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.productBitmap, rs1.getString("NamaProduct"),formatter.format(priceolts).replaceAll(",","."),formatter.format(priceuser).replaceAll(",","."),rs1.getString("NamaWarna"),rs1.getString("IdProduct")));
                    }
                }

            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // Closing the connection also closes its statements and result sets.
            if (c != null) {
                try {
                    c.close();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);

        // The adapter was built over activity.productList, and it is cleared before the new rows
        // are added.
        adapter.clear();
        activity.productList.addAll(loaded);
        activity.productListView.setAdapter(adapter);
        // Passing this task lets the listener read the activity and the email.
        activity.productListView.setOnItemClickListener(new CasingItemClickListener11(this));
    }

    protected void reportProgress(String... values) {
        super.onProgressUpdate(values);
    }
}
