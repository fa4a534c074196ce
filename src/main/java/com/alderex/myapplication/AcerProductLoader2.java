/*
 * Loads the enabled ACER coolers for the KategoriCooler screen in three steps. onPreExecute shows
 * the progress bar. doInBackground runs loadProducts off the UI thread to build ProductItem rows
 * in loaded. onPostExecute runs showProducts, which moves those rows into cooler.products and
 * installs AcerItemClickListener8. Images come from a per-product JPEG cache on external storage,
 * or else from a Base64 database column, and pass through the activity's shared image and
 * imageBytes fields.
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
 * Loads enabled ACER coolers on a background thread. It then puts them into cooler.products, binds
 * them to cooler.productList and wires item clicks on the UI thread.
 */
public class AcerProductLoader2 extends AsyncTask {
    final KategoriCooler cooler;

    ProdukAdapter productAdapter;
    /**
     * Filled only on the background thread and read only in showProducts, so cooler.products is
     * not changed while the UI may be drawing it.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping uses commas, which are later swapped for dots: 1250000.0 formats as
     * "1,250,000" and is shown as "1.250.000".
     */
    final java.text.NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public AcerProductLoader2(KategoriCooler cooler) {
        this.cooler = cooler;
        // The adapter wraps cooler.products itself, so rows added in showProducts appear through
        // it.
        productAdapter = new ProdukAdapter(cooler, R.layout.posisiproduk, cooler.products);
        intent = cooler.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * params is not read. An exception anywhere stops the loop but keeps the rows already in
     * loaded, and showProducts still shows them.
     */
    protected String loadProducts(String... params) {
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists())
            dir.mkdirs();
        // A null connection makes createStatement throw inside the try, so nothing is loaded and
        // the finally skips the close.
        Connection con = cooler.connector.getConnection();
        try {
            Statement statement = con
                    .createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='COOLER' and MerekProduct='ACER' and Enable='True'";
            ResultSet resultProduct = statement
                    .executeQuery(query);

            while (resultProduct.next()) {
                double HargaOutlet = resultProduct.getDouble("HargaOutlet");
                double HargaNormal = resultProduct.getDouble("HargaUser");
                String IDProduk = resultProduct.getString("IdProduct");
                // The cache file is keyed by id alone, so id P01 maps to P01.jpg in dir. While
                // that file exists, the database image is not read again.
                String namafile = resultProduct.getString("IdProduct") + ".jpg";
                String ImgPath = dir.getPath() + File.separator + namafile;
                File file = new File(ImgPath);
                // Use the cached image if present, otherwise load it from the database and cache it
                if (file.exists()) {
                    // decodeFile returns null for an unreadable file, and the product is then
                    // listed without an image.
                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(myBitmap,resultProduct.getString("NamaProduct"),priceFormat.format(HargaOutlet).replaceAll(",","."),priceFormat.format(HargaNormal).replaceAll(",","."),resultProduct.getString("NamaWarna"),resultProduct.getString("IdProduct")));
                } else {
                    String queryImage = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement sImage = con
                            .prepareStatement(queryImage);
                    sImage.setString(1, IDProduk);
                    ResultSet rs = sImage.executeQuery();
                    // A product with no tbProduct row is left out of the list entirely, unlike one
                    // whose GambarList is null.
                    if (rs.next()) {
                        String gambarList = rs.getString("GambarList");
                        // Reset for each product so that a null GambarList cannot reuse the
                        // previous product's bitmap from the shared field.
                        cooler.image = null;
                        if (gambarList != null) {
                            // Malformed Base64 makes decode throw IllegalArgumentException, which
                            // ends the whole loop through the outer catch.
                            cooler.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            cooler.image = BitmapFactory.decodeByteArray(cooler.imageBytes, 0, cooler.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (cooler.image != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(file);
                                cooler.image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(cooler.image, resultProduct.getString("NamaProduct"), priceFormat.format(HargaOutlet).replaceAll(",", "."), priceFormat.format(HargaNormal).replaceAll(",", "."), resultProduct.getString("NamaWarna"), resultProduct.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception ex) {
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
        return null;
    }

    protected void showProducts(String input) {
        cooler.progressBar.setVisibility(View.GONE);
        // Since the adapter wraps cooler.products, clear removes rows left by any earlier loader
        // before addAll puts in this run's rows. Without it, successive filters would stack their
        // results.
        productAdapter.clear();
        cooler.products.addAll(loaded);
        cooler.productList.setAdapter(productAdapter);
        cooler.productList.setOnItemClickListener(new AcerItemClickListener8(this));
    }

    @Override
    protected void onPreExecute() {
        cooler.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The cast holds only when execute receives a String[] as its whole argument array.
        // Separate arguments would arrive as an Object[] and throw ClassCastException.
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        // result is always null because loadProducts returns null.
        showProducts((String) result);
    }
}
