/*
 * Loads the enabled HP products of category SMARTPHONE from ViewProduct on a worker thread and
 * shows them in the activity's product list. Each image is taken from a JPEG cached on external
 * storage under the product id, or, when none exists, decoded from a Base64 column of tbProduct
 * and saved to the cache. Items collect in loaded in the background and move to activity.products
 * only in showProducts on the UI thread. That step also installs SmartphoneItemClickListener10
 * with this task as owner, so taps can reach activity and email.
 */
package com.alderex.myapplication;

import android.annotation.SuppressLint;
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

@SuppressLint("StaticFieldLeak")
public class SmartphoneLoadTask3 extends AsyncTask<String, String, String> {

    ProdukAdapter adapter;
    /**
     * Written on the worker thread and read only after the background step ends, in showProducts.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final ProdukHp activity;

    final Intent intent;
    final String email;
    /**
     * English grouping produces commas, which the loop swaps for dots; for example 4999000.0
     * formats to "4,999,000" and is kept as "4.999.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public SmartphoneLoadTask3(ProdukHp activity) {
        this.activity = activity;
        // Built over activity.products, the same list showProducts fills later.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Handed by the click listener to DetailProduct; null if the launching intent had no Email
        // extra.
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute() {
        // Made visible on the UI thread before loading; showProducts hides it again.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... params) {
        return loadProducts(params);
    }

    /**
     * Returns null in every case, so the results travel through loaded. An exception stops the
     * scan, but items already loaded are still shown.
     */
    protected String loadProducts(String... params) {
        File sdCard = Environment.getExternalStorageDirectory();
        // Image cache directory, created if absent.
        File dir = new File(sdCard.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        Connection con = activity.connector.getConnection();
        try {
            Statement stmt = con.createStatement();
            ResultSet rs;
            String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='HP' and KategoriProduct='SMARTPHONE' and Enable='True'";
            rs = stmt.executeQuery(sql);
            while (rs.next()) {
                double hargaToko = rs.getDouble("HargaOutlet");
                double hargaSRP = rs.getDouble("HargaUser");
                String idProduct = rs.getString("IdProduct");

                // The cache file name is the product id plus .jpg, so an id P20 maps to P20.jpg
                // inside dir.
                String nameFile = rs.getString("IdProduct") + ".jpg";
                String pathFile = dir.getPath() + File.separator + nameFile;
                File fileImage = new File(pathFile);

                // A cached file skips the second query; if it fails to decode, the item gets a
                // null image.
                if (fileImage.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(fileImage.getAbsolutePath());
                    // Argument order is image, name, outlet price, user price, colour and id, with
                    // both prices formatted as at priceFormat.
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), priceFormat.format(hargaToko).replaceAll(",", "."), priceFormat.format(hargaSRP).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    // Only runs for products without a cached file, with the id bound as a
                    // parameter.
                    sql = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStmt = con.prepareStatement(sql);
                    imageStmt.setString(1, idProduct);
                    ResultSet imageRs = imageStmt.executeQuery();
                    // Only the first matching row is used because of the break; a product with no
                    // tbProduct row is left out of the list.
                    while (imageRs.next()) {
                        String gambarList = imageRs.getString("GambarList");
                        // Reset per product so a bitmap from an earlier row is never reused when
                        // this row's column is null.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // GambarList is the picture as Base64 text; decodeByteArray gives null
                            // when the bytes are not an image.
                            activity.imageBytes = android.util.Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(fileImage);
                                // Written at full JPEG quality so later loads take the cached
                                // branch for this id.
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added whether or not the image decoded, so the list can contain an item
                        // with a null image.
                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), priceFormat.format(hargaToko).replaceAll(",", "."), priceFormat.format(hargaSRP).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                        break;
                    }
                }
            }
        } catch (Exception e) {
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

        return null;
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        reportProgress(progress);
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }

    /**
     * Runs on the UI thread once loadProducts has returned; result is always null and unused.
     */
    protected void showProducts(String result) {
        activity.progressBar.setVisibility(View.GONE);
        // Empties the adapter's current items before the new ones go into activity.products.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // Set after every load, handing the listener this task for its activity and email.
        activity.productList.setOnItemClickListener(new SmartphoneItemClickListener10(this));
    }

    protected void reportProgress(String... progress) {
        super.onProgressUpdate(progress);
    }

}
