/*
 * Loads every enabled HP product in the MICROSD category from the database and lists it in the
 * ProdukHp activity. onPreExecute shows the progress bar, and doInBackground runs loadProducts off
 * the UI thread to fill loaded. onPostExecute then calls showProducts back on the UI thread, which
 * hides the bar, copies loaded into activity.products and binds the list and a
 * MicrosdItemClickListener8. Images are cached as JPEG files named by product id, so a cached
 * product needs only the first query.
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

public class MicrosdLoadTask2 extends AsyncTask<String, String, String> {

    final ProdukHp activity;

    ProdukAdapter adapter;
    /**
     * Filled only in loadProducts on the background thread; the list sees these rows only after
     * showProducts copies them into activity.products.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent;

    final String email;

    /**
     * Used for both prices: it groups thousands with commas, which are then replaced by dots, so
     * 1250000.0 becomes 1,250,000 and is shown as 1.250.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    /**
     * the adapter wraps activity.products, so rows added in showProducts are what the list shows;
     * email may be null if the launching intent lacks it.
     */
    public MicrosdLoadTask2(ProdukHp activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    protected void onProgressUpdate(String... progress){
        super.onProgressUpdate(progress);
    }

    @Override
    protected String doInBackground(String... params) {
        return loadProducts(params);
    }

    protected String loadProducts(String... params) {
        // Image cache directory; the result of mkdirs is not checked, so if it cannot be created,
        // opening a cache file later throws an IOException that is caught and the product is still
        // listed.
        File folder = Environment.getExternalStorageDirectory();
        File file = new File(folder.toString() + "/Android/Data", "com.waw.app");
        if (!file.exists()) {
            file.mkdirs();

        }

        // If connect returns null, createStatement throws inside the try, the catch logs it, the
        // finally skips close, and nothing is listed.
        Connection con = activity.connector.connect();
        ResultSet rs;
        try {
            rs = con.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='HP' and KategoriProduct='MICROSD' and Enable='True'");
            while (rs.next()) {
                // getDouble returns 0 for a SQL NULL, so a missing price is shown as 0.
                double hargaoutlet = rs.getDouble("HargaOutlet");
                double hargajual = rs.getDouble("HargaUser");
                String idProduct = rs.getString("IdProduct");
                // One cache file per product id, for example id P01 maps to P01.jpg inside the
                // cache directory.
                String filename = rs.getString("IdProduct") + ".jpg";
                String filepath = file.getPath() + File.separator + filename;
                File images = new File(filepath);
                // use the cached image if present, otherwise load it from the database and cache it
                if (images.exists()) {
                    String alamatGambar = images.getAbsolutePath();
                    Bitmap bitmap = BitmapFactory.decodeFile(alamatGambar);
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), priceFormat.format(hargaoutlet).replaceAll(",", "."), priceFormat.format(hargajual).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    PreparedStatement imageQuery = con.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    imageQuery.setString(1, idProduct);
                    ResultSet imageRs = imageQuery.executeQuery();
                    // A product with no tbProduct row is never added to loaded, so it is left out
                    // of the list.
                    if (imageRs.next()) {
                        String gambarList = imageRs.getString("GambarList");
                        // Reset for each row so that a missing or undecodable image gives a null
                        // bitmap instead of the previous product's image.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream os = new FileOutputStream(images);
                                // On later runs images.exists() is true and this file is decoded
                                // instead of querying tbProduct again.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                                os.flush();
                                os.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), priceFormat.format(hargaoutlet).replaceAll(",", "."), priceFormat.format(hargajual).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));

                    }
                }
            }
        } catch (Exception e) {
            // any failure ends the whole loop; rows added before it are
            // still shown.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (con != null) {
                try {
                    con.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Always null; showProducts ignores its argument.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        showProducts(s);
    }

    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener keeps this task to reach the activity and the email it forwards.
        activity.productList.setOnItemClickListener(new MicrosdItemClickListener8(this));
    }

}
