/*
 * Loads the enabled ADVAN products of category TASLAPTOP into the KategoriTaslaptop list.
 * onPreExecute shows the progress bar, doInBackground runs loadProducts off the UI thread, and
 * onPostExecute passes the result to showProducts on the UI thread. loadProducts reads each row
 * from ViewProduct over the activity's JDBC connection and takes its image from a JPEG cache file
 * on external storage; when that file is absent it fetches the image from tbProduct and caches it.
 * Rows collect in a private list and reach the shared activity.products only in showProducts,
 * while the activity's bitmap and imageBytes fields are written from the background thread.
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
 * Raw AsyncTask, so parameters and result travel as Object and are cast in doInBackground and
 * onPostExecute.
 */
public class LoadAdvanProductsTask3 extends AsyncTask {
    final KategoriTaslaptop activity;
    /**
     * Built over activity.products, so the adapter shows the same list that showProducts refills.
     */
    ProdukAdapter adapter;
    /**
     * Filled only on the background thread and read only after that thread finishes, in
     * showProducts.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Taken from the launching intent's "Email" extra. OpenAdvanProductDetailListener forwards it
     * to the detail screen.
     */
    final String email;
    /**
     * English grouping uses commas, which the item builders then turn into dots. For example,
     * 1500000.0 formats as "1,500,000" and becomes "1.500.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public LoadAdvanProductsTask3(KategoriTaslaptop taslaptop) {
        activity = taslaptop;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * The params are never read and the return value is always null. The real output is whatever
     * this method leaves in loaded.
     */
    protected String loadProducts(final String... params) {
        //MEMBUAT STORAGE
        final File root = Environment.getExternalStorageDirectory();
        // Each product's cache file is this folder plus IdProduct + ".jpg"; for example, id P01
        // maps to com.waw.app/P01.jpg.
        final File folder = new File(root.toString() + "/Android/Data", "com.waw.app");

        // The mkdirs result is not checked. If the folder cannot be made, each later cache write
        // throws an IOException, which is caught per image.
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // Any failure after this point ends the loop early, including a null connection or a
        // failed query. Rows already in loaded are still shown.
        final Connection connection = activity.connector.getConnection();

        try {
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='TASLAPTOP' and MerekProduct='ADVAN' and Enable='True'");

            while (resultSet.next()) {
                final double hargaOutletProdukFloat = resultSet.getDouble("HargaOutlet");
                final double hargaUserProdukFloat = resultSet.getDouble("HargaUser");
                final String idProdukString = resultSet.getString("IdProduct");
                final String idProdukGambarString = resultSet.getString("IdProduct") + ".jpg";
                final String pathString = folder.getPath() + File.separator + idProdukGambarString;
                final File pathFile = new File(pathString);

                // On a cache hit the file is decoded directly. If it will not decode, the bitmap
                // is null and the row is still listed, without an image.
                if (pathFile.exists()) {
                    final Bitmap bitmap = BitmapFactory.decodeFile(pathFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, resultSet.getString("NamaProduct"), numberFormat.format(hargaOutletProdukFloat).replaceAll(",", "."), numberFormat.format(hargaUserProdukFloat).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                } else {
                    // A cache miss costs one extra query for that row. A product with no matching
                    // tbProduct row is left out of the list entirely.
                    PreparedStatement statement2 = connection.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    statement2.setString(1, idProdukString);
                    ResultSet resultSet1 = statement2.executeQuery();

                    // HANYA AMBIL 1 GAMBAR SAJA DARI LIST DAN MENYIMPANNYA MENJADI 1 GAMBAR DENGAN ID PRODUK NYA SAJA.
                    if (resultSet1.next()) {
                        String gambarList = resultSet1.getString("GambarList");
                        // Reset first so that a null GambarList cannot reuse the previous row's
                        // image.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException, which the outer
                            // catch handles by stopping the whole load.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            // Returns null when the bytes are not an image the platform can
                            // decode.
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // The decoded bitmap is re-encoded as JPEG at quality 100 under the
                        // product id, so the next load finds it in the cache.
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                final FileOutputStream outputStream = new FileOutputStream(pathFile);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                outputStream.flush();
                                outputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // The row is listed even when its bitmap is null.
                        loaded.add(new ProductItem(activity.bitmap, resultSet.getString("NamaProduct"), numberFormat.format(hargaOutletProdukFloat).replaceAll(",", "."), numberFormat.format(hargaUserProdukFloat).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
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
        // showProducts ignores this null result.
        return null;
    }

    protected void showProducts(final String results) {
        // Runs on the UI thread after loadProducts has returned.
        activity.progressBar.setVisibility(View.GONE);
        // Clearing happens before the loaded rows are added, so the list holds only this filter's
        // results.
        adapter.clear();
        activity.products.addAll(loaded);
        // Setting the adapter again rebinds the list to the refilled products.
        activity.laptopList.setAdapter(adapter);
        // Replaces any earlier item listener, so a tap opens the detail screen through this task's
        // activity and email.
        activity.laptopList.setOnItemClickListener(new OpenAdvanProductDetailListener(this));
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The caller passes a String[], so this cast holds; any other array type would throw
        // ClassCastException here.
        return this.loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object results) {
        this.showProducts((String) results);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts. showProducts hides the bar again.
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}
