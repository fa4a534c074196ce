/*
 * Loads the enabled ink products of the brand in its query from ViewProduct in the background and
 * displays them in the activity's inkList. A picture is read from the JPEG cache on external
 * storage when present; otherwise it is decoded from the Base64 GambarList column of tbProduct and
 * saved to that cache. onPreExecute shows the progress bar, doInBackground fills loaded via
 * loadProducts, and onPostExecute passes control to showProducts on the UI thread, which also sets
 * the listener that opens the detail screen.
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

public class LenovoInkLoader extends AsyncTask<String, Integer, String> {
    final KategoriTinta tinta;
    ProdukAdapter adapter;
    /**
     * Filled only by loadProducts in the background and read only by showProducts once it has
     * returned, so the two threads never use it concurrently.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Read once from the activity's "Email" extra; it is null when missing and is handed unchanged
     * to the detail screen.
     */
    final String email;
    final NumberFormat priceFormat;

    public LenovoInkLoader(KategoriTinta activity) {
        tinta = activity;
        // Built over tinta.products, the list that showProducts appends to.
        adapter = new ProdukAdapter(tinta, R.layout.posisiproduk, tinta.products);
        intent = tinta.getIntent();
        email = intent.getStringExtra("Email");
        // Thousands are grouped with commas in English format, and those commas are replaced by
        // dots below, so 125000.0 shows as "125.000".
        priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * Ignores its arguments and returns null. Any exception ends the loop early, but the rows
     * already in loaded are still shown.
     */
    protected String loadProducts(String... param) {
        File storageDir = Environment.getExternalStorageDirectory();
        File imageFolder = new File(storageDir.toString() + "/Android/Data", "com.waw.app");
        if (!imageFolder.exists()) {
            imageFolder.mkdirs();
        }

        // A null connection causes createStatement to throw inside the try; the catch prints the
        // exception and an empty list results.
        Connection conn = tinta.connector.getConnection();
        try {
            Statement stmt = conn.createStatement();
            String query_products = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='TINTA' and MerekProduct='LENOVO' and Enable='True'";
            ResultSet result = stmt.executeQuery(query_products);

            while (result.next()) {
                double priceOutlet = result.getDouble("HargaOutlet");
                double priceUser = result.getDouble("HargaUser");
                String productId = result.getString("IdProduct");
                String fileName = result.getString("IdProduct") + ".jpg";
                // The id doubles as the cache file name, so id P01 is kept as P01.jpg; when that
                // file exists, the image query is skipped.
                String imgFile = imageFolder.getPath() + File.separator + fileName;

                File productImgFile = new File(imgFile);
                if (productImgFile.exists()) {
                    // If the cached file cannot be decoded, the bitmap is null and the product is
                    // shown without a picture.
                    Bitmap bitmap = BitmapFactory.decodeFile(productImgFile.getAbsolutePath());
                    loaded.add(new ProductItem(
                            bitmap,
                            result.getString("NamaProduct"),
                            priceFormat.format(priceOutlet).replaceAll(",", "."),
                            priceFormat.format(priceUser).replaceAll(",", "."),
                            result.getString("NamaWarna"),
                            result.getString("IdProduct")));
                } else {
                    // Not cached yet: load the image from the database and store it as a JPEG file
                    String query_productimg = "select " +
                            "IdProduct," +
                            "GambarList" +
                            " from tbProduct" +
                            " where IdProduct=?";

                    PreparedStatement stmt_img = conn.prepareStatement(query_productimg);
                    stmt_img.setString(1, productId);
                    ResultSet results_img = stmt_img.executeQuery();

                    // A product whose id has no tbProduct row is not listed at all.
                    if (results_img.next()) {
                        String gambarList = results_img.getString("GambarList");
                        // Cleared each row so that the last product's picture is not kept when
                        // GambarList is null.
                        tinta.bitmap = null;
                        if (gambarList != null) {
                            tinta.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            // Bytes that are not an image give null here; a bad Base64 string
                            // throws and aborts the load through the outer catch.
                            tinta.bitmap = BitmapFactory.decodeByteArray(tinta.imageBytes, 0, tinta.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (tinta.bitmap != null) {
                            try {
                                FileOutputStream fOut = new FileOutputStream(productImgFile);

                                tinta.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                                fOut.flush();
                                fOut.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(
                                tinta.bitmap,
                                result.getString("NamaProduct"),
                                priceFormat.format(priceOutlet).replaceAll(",", "."),
                                priceFormat.format(priceUser).replaceAll(",", "."),
                                result.getString("NamaWarna"),
                                result.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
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

        return null;
    }

    protected void showProducts(String param) {
        tinta.progressBar.setVisibility(View.GONE);
        // Runs on the UI thread. The adapter over tinta.products is cleared, this load's items are
        // appended to that list, and the adapter is attached to inkList.
        adapter.clear();
        tinta.products.addAll(loaded);
        tinta.inkList.setAdapter(adapter);

        // Replaced on every load so that taps use this loader's activity and email.
        tinta.inkList.setOnItemClickListener(new LenovoItemClickListener(this));
    }

    @Override
    protected void onPreExecute() {
        tinta.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(String param) {
        showProducts(param);
    }

    @Override
    protected String doInBackground(String... param) {
        return loadProducts(param);
    }
}
