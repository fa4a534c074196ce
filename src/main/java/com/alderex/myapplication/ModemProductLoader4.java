/*
 * Loads the enabled NOKIA products of category MODEM on a background thread and lists them in the
 * activity. onPreExecute shows the progress bar, and doInBackground converts each usable
 * ViewProduct row into a ProductItem kept in loaded. onPostExecute calls showProducts, which
 * transfers those items into activity.products, sets the adapter and registers the click listener.
 * Images are cached as JPEG files on external storage; a missing file is rebuilt from Base64 text
 * in tbProduct and saved. The activity's bitmap and imageBytes fields are shared scratch space for
 * each decode.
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
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ModemProductLoader4 extends AsyncTask<String, String, String> {
    // intent activity, untuk mengambil "Email"
    final Intent intent;
    /**
     * Taken from the "Email" extra of the launching intent; it is null when the extra is absent
     * and is passed on by the click listener.
     */
    final String email;
    ProdukAdapter adapter;
    /**
     * Filled by doInBackground on the worker thread and read only in showProducts, after that work
     * has ended.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * Commas from the English format are replaced with dots, so 450000.0 becomes "450,000" and
     * then "450.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    final ProdukNokia activity;

    public ModemProductLoader4(ProdukNokia activity) {
        this.activity = activity;
        // The adapter wraps activity.products itself, so rows added there in showProducts appear
        // once the adapter is set on the list.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected String doInBackground(String... params) {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        // If this folder is not created, each cache write throws an IOException, which the inner
        // catch absorbs, and products are still listed.
        File appFolder = new File(externalStorageDirectory + "/Android/Data", "com.waw.app");
        if (!appFolder.exists()){
            appFolder.mkdirs();
        }
        // With a null connection, the statement call throws inside the try, nothing is loaded and
        // the finally block skips closing.
        Connection connect = activity.productHelper.getConnection();
        try {
            // Query Menampilkan List Produk
            String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='NOKIA' and KategoriProduct='MODEM' and Enable='True'";
            java.sql.Statement stmt = connect.createStatement();
            ResultSet data = stmt.executeQuery(sql);
            while (data.next()) {
                double hargaToko = data.getDouble("HargaOutlet");
                double hargaUser = data.getDouble("HargaUser");
                String Cari_Id = data.getString("IdProduct");
                // Each product's image is cached under its id, for example "D02" as
                // Android/Data/com.waw.app/D02.jpg.
                String namaImage = data.getString("IdProduct") + ".jpg";
                String subFile = appFolder.getPath() + File.separator + namaImage;
                File image = new File(subFile);
                if (image.exists()) {
                    // An unreadable cached file decodes to null, and the product is still added
                    // without a picture.
                    Bitmap showGambar = BitmapFactory.decodeFile(image.getAbsolutePath());
                    loaded.add(new ProductItem(showGambar, data.getString("NamaProduct"), priceFormat.format(hargaToko).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), data.getString("NamaWarna"), data.getString("IdProduct")));
                }else {
                    // On a cache miss the image is fetched by id from tbProduct; a product with no
                    // row there is not listed.
                    String sql2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    java.sql.PreparedStatement stmt2 = connect.prepareStatement(sql2);
                    stmt2.setString(1, Cari_Id);
                    ResultSet data2 = stmt2.executeQuery();
                    if (data2.next()) {
                        String gambarList = data2.getString("GambarList");
                        // The reset prevents a null GambarList from reusing the bitmap left in the
                        // shared activity field by the previous product.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(image);
                                // Once written, this file lets the next load of the product skip
                                // the tbProduct query.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // The bitmap is null when GambarList was null or would not decode, and the
                        // product is still added.
                        loaded.add(new ProductItem(activity.bitmap, data.getString("NamaProduct"), priceFormat.format(hargaToko).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."), data.getString("NamaWarna"), data.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // Any SQL failure stops the loop, and the products already in loaded are still shown.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (connect != null) {
                try {
                    connect.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the UI thread after doInBackground returns, so loaded is complete; the null
        // result is ignored.
        showProducts(result);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before the background work begins; showProducts hides the bar
        // again.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        reportProgress(values);
    }

    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // The adapter is cleared before this load's items are appended to activity.products, which
        // it wraps, so old rows are not kept.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener reaches the activity and email through this loader when a row is tapped.
        activity.productList.setOnItemClickListener(new ModemItemClickListener12(this));
    }

    protected void reportProgress(String[] values) {
        super.onProgressUpdate(values);
    }

}
