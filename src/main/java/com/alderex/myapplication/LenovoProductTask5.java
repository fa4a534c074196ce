/*
 * Fills the activity's product list from ViewProduct without a category filter, so each enabled
 * LENOVO row of any category becomes a ProductItem. Each picture comes from IdProduct.jpg in an
 * external-storage folder. If that file is missing, it is decoded from tbProduct's Base64
 * GambarList and then written there. Items are collected in loaded during doInBackground; bindList
 * then appends them, binds the adapter and attaches LenovoItemClickListener16, which reads
 * activity and email back from this task.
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
 * Loads every enabled LENOVO product on a background thread, then adds them to activity.products
 * and binds the list on the UI thread.
 */
public class LenovoProductTask5 extends AsyncTask<String, String, String> {

    /**
     * Accessed from both threads: productHelper, bitmap and imageBytes from doInBackground, and
     * progressBar, products and productList from the UI callbacks.
     */
    final ProdukLenovo activity;
    final Intent intent;
    final NumberFormat priceFormat;
    final String email;
    ProdukAdapter adapter;
    /**
     * Written only by doInBackground and read afterwards in bindList.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public LenovoProductTask5(ProdukLenovo activity) {
        this.activity = activity;
        // The adapter wraps activity.products itself, so the loaded rows appear once it is bound.
        adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.products);
        intent = this.activity.getIntent();
        // Read once when the task is built; LenovoItemClickListener16 sends it on as the Email
        // extra.
        email = intent.getStringExtra("Email");
        priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... strings) {
        File folder, target;
        Bitmap bitmap;
        folder = new File(Environment.getExternalStorageDirectory().toString() + "/Android/Data", "com.waw.app");
        // If the folder cannot be created, the FileOutputStream below throws an IOException caught
        // next to it, and the product is still listed.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // A null connection makes createStatement throw inside the try, and the outer catch ends
        // the load with loaded empty.
        Connection con = activity.productHelper.getConnection();
        try {
            Statement stmt = con.createStatement();
            ResultSet rsProduk = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='LENOVO' and Enable='True'");
            while (rsProduk.next()) {
                double hargaOutlet = rsProduk.getDouble("HargaOutlet");
                double hargaUser = rsProduk.getDouble("HargaUser");
                String id = rsProduk.getString("IdProduct");

                String fileName = rsProduk.getString("IdProduct") + ".jpg";
                target = new File(folder.getPath() + File.separator + fileName);
                // Existence of the file alone counts as a hit; tbProduct's image for that id is
                // not fetched again while it exists.
                if (target.exists()) {
                    bitmap = BitmapFactory.decodeFile(target.getAbsolutePath());
                    // Example: HargaUser 1250000.0 formats with English grouping as "1,250,000"
                    // and is stored as "1.250.000".
                    loaded.add(new ProductItem(bitmap, rsProduk.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), rsProduk.getString("NamaWarna"), rsProduk.getString("IdProduct")));
                } else {
                    String sql = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement sttGambar = con.prepareStatement(sql);
                    sttGambar.setString(1, id);
                    ResultSet rsGambar = sttGambar.executeQuery();
                    // With no tbProduct row for this id, no item is added and the product is
                    // missing from the list.
                    if (rsGambar.next()) {
                        String gambarList = rsGambar.getString("GambarList");
                        // Reset per product so that a null GambarList does not carry over the
                        // previous row's bitmap.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException, which breaks out
                            // of the loop through the outer catch.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // cache the image on external storage for the next load
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(target);
                                // Re-encoded at JPEG quality 100, so the file holds newly encoded
                                // bytes, not those from the database.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.bitmap, rsProduk.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), rsProduk.getString("NamaWarna"), rsProduk.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception ex) {
            // Items gathered before the failure remain in loaded and are still bound by
            // onPostExecute.
            ex.printStackTrace();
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
        // The null result carries nothing; bindList reads loaded instead.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        bindList(s);
    }

    protected void bindList(String s) {
        activity.progressBar.setVisibility(View.GONE);
        // No clear() precedes this, so anything activity.products already holds stays ahead of the
        // new rows.
        activity.products.addAll(loaded);
        // Bound after addAll so the first draw shows each loaded row; the listener is attached
        // last and needs this task for activity and email.
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new LenovoItemClickListener16(this));
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
    }
}
