/*
 * Loads every enabled APPLE product, with no category condition, off the UI thread and shows them
 * in the ProdukApple list. onPreExecute shows the loading bar. doInBackground runs loadProducts,
 * which turns each row into a ProductItem using either a cached JPEG or an image decoded from
 * tbProduct. onPostExecute runs showProducts, which hides the bar, swaps the rows into
 * activity.products and installs AppleItemClickListener11. The activity's image and imageBytes
 * fields are reused as scratch space for each decode, and the email read from the launching intent
 * is kept here for the click listener.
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
import java.util.Locale;

public class AppleProductsLoadTask2 extends AsyncTask<String, String, String> {
    final ProdukApple activity;
    final String email;
    final Intent intent;
    /**
     * Formats prices with English grouping, e.g. 2500000.0 becomes "2,500,000" before the commas
     * are turned into dots.
     */
    final NumberFormat numberFormat;
    ProdukAdapter adapter;
    private final ArrayList<ProductItem> loaded = new ArrayList<ProductItem>();

    public AppleProductsLoadTask2(ProdukApple activity) {
        this.activity = activity;
        // The adapter is built over activity.products, which is the same list the loaded rows are
        // copied into.
        this.adapter = new ProdukAdapter(activity, R.layout.posisiproduk, this.activity.products);
        this.intent = this.activity.getIntent();
        // AppleItemClickListener11 reads this and forwards it as the "Email" extra to
        // DetailProduct. It is null when the launching intent has no such extra.
        this.email = this.intent.getStringExtra("Email");
        this.numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * params are ignored and the result is always null. An exception stops the loop, but the rows
     * collected before it are still displayed.
     */
    protected String loadProducts(String... params) {

        // Rows are collected into a separate list here. The shared list is replaced on the UI
        // thread so that a repeated filter tap does not add rows to the previous list.
        ResultSet resultSet;

        File sdcard = Environment.getExternalStorageDirectory();
        // Cached images live in this directory. If it cannot be created, the cache writes below
        // throw FileNotFoundException, and the inner catch logs it.
        File dir = new File(sdcard.toString() + "/Android/Data", "com.waw.app");

        if (!dir.exists())
            dir.mkdirs();

        // getConnection runs outside the try. A null connection fails at createStatement with
        // NullPointerException, which is logged below, and the list comes out empty.
        final Connection connection = this.activity.dataHelper.getConnection();

        try {
            // Only the brand and the enabled flag filter the rows here, and Enable is matched
            // against the string 'True'.
            String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='APPLE' and Enable='True'";
            resultSet = connection.createStatement().executeQuery(sql);

            while (resultSet.next()) {

                // A SQL NULL price reads as 0.0 and is shown as "0".
                double rawOutletPrice = resultSet.getDouble("HargaOutlet");
                double rawUserPrice = resultSet.getDouble("HargaUser");
                String idProduct = resultSet.getString("IdProduct");
                // Each product's cache file is named after its id, e.g. "P01" maps to P01.jpg in
                // dir.
                String imageName = resultSet.getString("IdProduct") + ".jpg";
                String path = dir.getPath() + File.separator + imageName;
                File image = new File(path);

                // A cached file is decoded straight from disk. A file that will not decode gives a
                // null bitmap, and the row is still listed.
                if (image.exists()) {

                    Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());

                    // Prices are shown with dots as thousands separators, e.g. 1250000.0 →
                    // "1,250,000" → "1.250.000".
                    this.loaded.add(new ProductItem(
                            // Gambar
                            bitmap,

                            // Nama Products
                            resultSet.getString("NamaProduct"),

                            // Harga Outlet
                            this.numberFormat.format(rawOutletPrice).replaceAll(",", "."),

                            // Harga User
                            this.numberFormat.format(rawUserPrice).replaceAll(",", "."),

                            // Nama Warna
                            resultSet.getString("NamaWarna"),

                            // ID Products
                            resultSet.getString("IdProduct")
                    ));

                } else {

                    // The id is bound as a parameter, and the sql variable is reused for this
                    // per-row lookup.
                    sql = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement = connection.prepareStatement(sql);
                    statement.setString(1, idProduct);
                    ResultSet infoItem = statement.executeQuery();

                    // A product with no matching tbProduct row is skipped and does not appear in
                    // the list.
                    if (infoItem.next()) {

                        String gambarList = infoItem.getString("GambarList");
                        // Cleared before each decode so a row with no GambarList does not reuse
                        // the bitmap left by an earlier row.
                        this.activity.image = null;
                        if (gambarList != null) {
                            // Invalid Base64 throws IllegalArgumentException, which ends the load
                            // through the outer catch. Bytes that are not an image make
                            // decodeByteArray return null.
                            this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            this.activity.image = BitmapFactory.decodeByteArray(
                                    this.activity.imageBytes,
                                    0,

                                    this.activity.imageBytes.length
                            );
                        }
                        // The image is saved as a JPEG at quality 100, which creates the cache
                        // file checked above.
                        // An image that is missing or will not decode is not cached.
                        if (this.activity.image != null) {
                            try {
                                // Writing this file turns later loads of the same id into cache
                                // hits.
                                FileOutputStream out = new FileOutputStream(image);

                                this.activity.image.compress(
                                        Bitmap.CompressFormat.JPEG,

                                        100,
                                        out
                                );
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added even with a null image, so a product with no picture still shows
                        // its name and prices.
                        this.loaded.add(new ProductItem(
                                // Gambar
                                this.activity.image,

                                // Nama Products
                                resultSet.getString("NamaProduct"),

                                // Harga Outlet
                                this.numberFormat.format(rawOutletPrice).replaceAll(",", "."),

                                // Harga User
                                this.numberFormat.format(rawUserPrice).replaceAll(",", "."),

                                // Nama Warna
                                resultSet.getString("NamaWarna"),

                                // ID Products
                                resultSet.getString("IdProduct")
                        ));
                    }
                }
            }

        } catch (Exception e) {
            // Only logged, and the partial list is still shown.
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

        // showProducts ignores this value.
        return null;
    }

    /**
     * Runs on the UI thread after loadProducts. The old rows are cleared through the adapter
     * before the new ones are appended, and the adapter is attached last.
     */
    protected void showProducts(String result) {

        this.activity.loadingBar.setVisibility(View.GONE);
        this.adapter.clear();
        this.activity.products.addAll(this.loaded);
        this.activity.productList.setAdapter(this.adapter);

        // The listener takes the tapped row's id and store price from its TextViews and opens
        // DetailProduct with them and this task's email.
        this.activity.productList.setOnItemClickListener(new AppleItemClickListener11(this));

    }

    /**
     * Passes the values to the base AsyncTask implementation.
     */
    protected void reportProgress(String... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected String doInBackground(String[] params) {
        // Worker thread: only database, file and bitmap work happens here, with no view calls.
        return loadProducts(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }

    @Override
    protected void onPreExecute() {
        // Shown on the UI thread before the query starts, and hidden again in showProducts.
        this.activity.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String[] values) {
        reportProgress(values);
    }

}
