/*
 * Loads the enabled LENOVO products in the CASING category on a background thread and shows them
 * in the activity's product list. For each ViewProduct row, doInBackground takes the picture from
 * a JPEG cache on external storage. When no cached file exists, it decodes the Base64 GambarList
 * column of tbProduct and writes that file. Finished ProductItems collect in loaded until
 * onPostExecute runs bindList on the UI thread, which moves them into activity.products, binds the
 * adapter and installs CasingItemClickListener8.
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

public class CasingProductTask2 extends AsyncTask<String, String, String> {

    /**
     * Touched from both threads: doInBackground uses productHelper and overwrites bitmap and
     * imageBytes, while the UI callbacks use progressBar, products and productList.
     */
    final ProdukLenovo activity;
    final Intent intent;
    final NumberFormat priceFormat;
    final String email;
    ProdukAdapter adapter;
    /**
     * Written only by doInBackground and read afterwards in bindList, so the rows reach the screen
     * together once the work ends.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public CasingProductTask2(ProdukLenovo activity) {
        this.activity = activity;
        // The adapter wraps activity.products, the same list bindList fills.
        adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.products);
        intent = this.activity.getIntent();
        email = intent.getStringExtra("Email");
        priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... strings) {
        File dir = Environment.getExternalStorageDirectory();
        File folder, target;
        Bitmap bitmap;
        folder = new File(dir.toString() + "/Android/Data", "com.waw.app");
        // If the folder cannot be made, the FileOutputStream below throws an IOException that its
        // own catch handles, so the casing is listed without a cached file.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // A null connection makes createStatement throw a NullPointerException inside the try, and
        // the outer catch ends the load with loaded empty.
        Connection con = activity.productHelper.getConnection();
        try {
            Statement stmt = con.createStatement();
            ResultSet rsProduk = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='LENOVO' and KategoriProduct='CASING' and Enable='True'");
            while (rsProduk.next()) {
                double hargaOutlet = rsProduk.getDouble("HargaOutlet");
                double hargaUser = rsProduk.getDouble("HargaUser");
                String id = rsProduk.getString("IdProduct");

                String fileName = rsProduk.getString("IdProduct") + ".jpg";
                target = new File(folder.getPath() + File.separator + fileName);
                // Presence of IdProduct.jpg alone counts as a cache hit; once it exists, the
                // tbProduct image for that id is not fetched again.
                if (target.exists()) {
                    bitmap = BitmapFactory.decodeFile(target.getAbsolutePath());
                    // Example: HargaOutlet 1250000.0 formats as "1,250,000" and is stored as
                    // "1.250.000".
                    loaded.add(new ProductItem(bitmap, rsProduk.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), rsProduk.getString("NamaWarna"), rsProduk.getString("IdProduct")));
                } else {
                    String sql = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement sttGambar = con.prepareStatement(sql);
                    sttGambar.setString(1, id);
                    ResultSet rsGambar = sttGambar.executeQuery();
                    // An id with no tbProduct row adds no item, so that casing is left out of the
                    // list.
                    if (rsGambar.next()) {
                        String gambarList = rsGambar.getString("GambarList");
                        // Reset for each product so that a null GambarList does not reuse the
                        // picture decoded for the previous row.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException, which leaves the
                            // loop through the outer catch.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(target);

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
                    // Closed per product because a new statement is prepared on every cache miss.
                    rsGambar.close();
                    sttGambar.close();
                }
            }
        } catch (Exception ex) {
            // Items collected before a failure stay in loaded and are still bound by
            // onPostExecute, so an error mid-loop shows a partial list.
            ex.printStackTrace();
        } finally {
            try {
                if (con != null) con.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        bindList(s);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
    }

    protected void bindList(String s) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        // Binding after addAll means the list first draws with every loaded row; the listener gets
        // this task so it can reach activity and email.
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new CasingItemClickListener8(this));
    }
}
