/*
 * Loads enabled SAMSUNG headsets from a SQL database on a worker thread and shows them in the
 * KategoriHeadset activity's list. onPreExecute shows the progress bar, and doInBackground hands
 * off to loadProducts, which collects ProductItem rows into loaded. onPostExecute then calls
 * showResults on the UI thread to move them into the activity's productList and attach the adapter
 * and click listener. Product images are cached as JPEG files on external storage, and a missing
 * file is filled from a base64 column of tbProduct.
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

public class SamsungHeadsetLoadTask extends AsyncTask {
    final KategoriHeadset activity;
    ProdukAdapter adapter;
    /**
     * Written only by loadProducts on the worker thread and read by showResults after
     * doInBackground returns; rows added before an exception still get shown.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * The launching intent's Email extra, or null if there is none; the click listener forwards it
     * to DetailProduct.
     */
    final String email;
    /**
     * English grouping separates thousands with commas, which loadProducts then swaps for dots.
     */
    final NumberFormat priceFormat;

    public SamsungHeadsetLoadTask(KategoriHeadset activity) {
        this.activity = activity;
        // Built over the activity's productList, the same list that showResults adds the loaded
        // rows to.
        this.adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.productList);
        this.intent = this.activity.getIntent();
        this.email = this.intent.getStringExtra("Email");
        this.priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    @Override
    protected void onPreExecute() {
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    protected String loadProducts(final String... params) {
        // If this directory can't be created, writing a cache file later throws an IOException,
        // which the inner catch logs, and the row is still listed.
        final File path = Environment.getExternalStorageDirectory();
        final File dirFile = new File(path.toString() + "/Android/Data", "com.waw.app");
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        final Connection connection;
        // If getConnection returns null, createStatement throws inside the try, the catch logs it,
        // and an empty list is shown.
        connection = this.activity.connector.getConnection();
        try {
            // Only rows whose category is HEADSET, whose brand is SAMSUNG and whose Enable is
            // 'True' are listed.
            final String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='HEADSET' and MerekProduct='SAMSUNG' and Enable='True'";
            final Statement produkStatement = connection.createStatement();
            final ResultSet produkResult = produkStatement.executeQuery(query);
            while (produkResult.next()) {
                final double hargaToko = produkResult.getDouble("HargaOutlet");
                final double hargaUser = produkResult.getDouble("HargaUser");
                final String idProduk = produkResult.getString("IdProduct");
                final String namaGambar = produkResult.getString("IdProduct") + ".jpg";
                final String nFile = String.valueOf(dirFile.getPath()) + File.separator + namaGambar;
                final File file = new File(nFile);
                // Use the cached image if present, otherwise fetch it from the database and cache it
                if (file.exists()) {
                    // decodeFile returns null for a file it can't read, so a damaged cache file
                    // yields an item with no image and is not fetched again.
                    final Bitmap gambarProduct = BitmapFactory.decodeFile(file.getAbsolutePath());
                    // Example: HargaOutlet 1250000.0 formats as "1,250,000" and becomes
                    // "1.250.000" after the replace.
                    final ProductItem newItem = new ProductItem(gambarProduct, produkResult.getString("NamaProduct"), this.priceFormat.format(hargaToko).replaceAll(",", "."), this.priceFormat.format(hargaUser).replaceAll(",", "."), produkResult.getString("NamaWarna"), produkResult.getString("IdProduct"));
                    loaded.add(newItem);
                } else {
                    // Runs once per uncached product; if tbProduct has no row for the id,
                    // rs.next() is false and the product is left out of the list.
                    final String QueryGambalList = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    final PreparedStatement statement = connection.prepareStatement(QueryGambalList);
                    statement.setString(1, idProduk);
                    final ResultSet rs = statement.executeQuery();
                    if (rs.next()) {
                        final String gambarList = rs.getString("GambarList");
                        // A null GambarList, or bytes that don't decode to a bitmap, leave the
                        // bitmap null, and the product is listed without an image.
                        this.activity.bitmap = null;
                        if (gambarList != null) {
                            // The bytes and bitmap live in the activity's fields and are
                            // overwritten on each uncached row, so resetting the bitmap first
                            // keeps the previous row's image from carrying over.
                            this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            this.activity.bitmap = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (this.activity.bitmap != null) {
                            try {
                                final FileOutputStream fos = new FileOutputStream(file);
                                this.activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        final ProductItem newItem = new ProductItem(this.activity.bitmap, produkResult.getString("NamaProduct"), this.priceFormat.format(hargaToko).replaceAll(",", "."), this.priceFormat.format(hargaUser).replaceAll(",", "."), produkResult.getString("NamaWarna"), produkResult.getString("IdProduct"));
                        loaded.add(newItem);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure stops the loop at the current row; the items already collected are kept.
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
        // The result is always null, and showResults does not read it.
        return null;
    }

    protected void showResults(final String result) {
        // Runs on the UI thread, so the progress bar and list view can be touched here.
        this.activity.progressBar.setVisibility(View.GONE);
        this.adapter.clear();
        this.activity.productList.addAll(loaded);
        this.activity.listView.setAdapter(this.adapter);
        // The listener holds this task so that it can read email and start DetailProduct from the
        // activity.
        this.activity.listView.setOnItemClickListener(new SamsungHeadsetItemClickListener(this));
    }

    @Override
    protected Object doInBackground(final Object[] params) {
        // loadProducts does not read its arguments; all its inputs come from the activity.
        return this.loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(final Object result) {
        this.showResults((String) result);
    }
}
