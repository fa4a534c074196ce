/*
 * Flow follows AsyncTask's order. onPreExecute shows the progress bar on the UI thread.
 * doInBackground queries ViewProduct on a worker thread and collects one ProductItem per row in
 * loaded. onPostExecute hands them to showProducts, which fills the screen's products list, sets
 * the adapter and attaches EarphoneProductClickListener. Images come from the cache file when it
 * exists, or else from tbProduct's Base64 GambarList, which is then saved to that file; the
 * screen's bitmap and imageBytes fields are reused for each such row.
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
 * Loads enabled EPSON products in the EARPHONE category off the UI thread and adds them to
 * activity.products on it, caching each image as IdProduct.jpg.
 */
public class EarphoneProductLoader extends AsyncTask<String, String, String> {
    final Intent intent;
    /**
     * Read from the screen's intent at construction; null when that intent had no Email extra.
     */
    final String email;
    /**
     * English format groups with commas, which are then replaced with dots: 1500000.0 gives
     * 1,500,000 and is shown as 1.500.000.
     */
    final NumberFormat priceFormat;
    final ProdukEpson activity;
    ProdukAdapter adapter;
    /**
     * Only the worker thread adds to this list, and it is read only after doInBackground returns,
     * in onPostExecute.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public EarphoneProductLoader(ProdukEpson activity) {
        this.activity = activity;
        this.adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);

        this.intent = activity.getIntent();
        this.email = this.intent.getStringExtra("Email");

        this.priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    @Override
    protected String doInBackground(String... params) {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        // If this directory cannot be made, each cache write fails with a caught IOException, and
        // the product is still listed.
        File imageDir = new File(externalStorageDirectory.toString() + "/Android/Data", "com.waw.app");

        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
        // Any exception from here through the loop goes to the catch below, which keeps the rows
        // already loaded and drops the rest.
        Connection cnn = this.activity.connector.connect();
        try {
            Statement stmt = cnn.createStatement();
            ResultSet rst = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='EPSON' and KategoriProduct='EARPHONE' and Enable='True'");
            while (rst.next()) {
                double priceOut = rst.getDouble("HargaOutlet");
                double priceUser = rst.getDouble("HargaUser");

                String IDPro = rst.getString("IdProduct");

                String fileName = rst.getString("IdProduct") + ".jpg";
                // Example: IdProduct E3 maps to <cache dir>/E3.jpg.
                String fileSource = imageDir.getPath() + File.separator + fileName;

                File imageFile = new File(fileSource);
                if (imageFile.exists()) {
                    // A file that will not decode gives a null image, and the product is listed
                    // without one.
                    Bitmap image = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    ProductItem product = new ProductItem(image, rst.getString("NamaProduct"), this.priceFormat.format(priceOut).replaceAll(",", "."),
                            this.priceFormat.format(priceUser).replaceAll(",", "."), rst.getString("NamaWarna"), rst.getString("IdProduct"));

                    loaded.add(product);
                } else {

                    // Image not cached yet: load it from the database and store it as a file
                    String sql2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt2 = cnn.prepareStatement(sql2);
                    stmt2.setString(1, IDPro);
                    ResultSet rst2 = stmt2.executeQuery();
                    // A product with no matching tbProduct row is not listed.
                    if (rst2.next()) {
                        String gambarList = rst2.getString("GambarList");
                        // Reset so that a null GambarList does not reuse the previous row's image.
                        this.activity.bitmap = null;
                        if (gambarList != null) {
                            // Invalid Base64 throws IllegalArgumentException, and the outer catch
                            // then ends the loop.
                            this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            this.activity.bitmap = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
                        }

                        // Writing this file lets later loads of the product take the cached
                        // branch.
                        // An image that is missing or will not decode is not cached.
                        if (this.activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(imageFile);
                                this.activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        ProductItem product = new ProductItem(this.activity.bitmap, rst.getString("NamaProduct"), this.priceFormat.format(priceOut).replaceAll(",", "."),
                                this.priceFormat.format(priceUser).replaceAll(",", "."), rst.getString("NamaWarna"), rst.getString("IdProduct"));

                        loaded.add(product);
                    }
                }
            }
        } catch (Exception e) {
            // Logged only. The products collected so far are still shown by onPostExecute.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (cnn != null) {
                try {
                    cnn.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }

    @Override
    protected void onPreExecute() {
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        showProgress(values);
    }

    protected void showProducts(String result) {
        this.activity.progressBar.setVisibility(View.GONE);
        // Runs before the rows are added so the list does not keep rows from a previous load.
        this.adapter.clear();
        this.activity.products.addAll(loaded);
        this.activity.productList.setAdapter(this.adapter);
        // Installed after the adapter, so taps on these rows go to EarphoneProductClickListener.
        this.activity.productList.setOnItemClickListener(new EarphoneProductClickListener(this));
    }

    protected void showProgress(String... values) {
        super.onProgressUpdate(values);
    }
}
