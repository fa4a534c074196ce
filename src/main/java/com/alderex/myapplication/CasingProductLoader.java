/*
 * Each task is tied to one list screen. The constructor used decides whether produkEpson or
 * produkLg is set, and every later callback branches on produkLg. onPreExecute shows that screen's
 * progress bar. The background step queries ViewProduct and appends one ProductItem per matching
 * row to loaded. onPostExecute then moves those rows into the screen's products list, attaches the
 * adapter and installs a click listener. Images come from the cache file when it exists, otherwise
 * from tbProduct's Base64 GambarList column, and the screen's bitmap and imageBytes fields are
 * overwritten for every uncached row.
 */
package com.alderex.myapplication;

import android.app.Activity;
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
 * Loads enabled EPSON products in the CASING category in the background and puts them into
 * activity.products on the UI thread, caching each image as IdProduct.jpg on external storage.
 * Started from ProdukLg, it loads the enabled LG CASING products into that screen's list instead.
 */
public class CasingProductLoader extends AsyncTask<String, String, String> {
    final Intent intent;
    /**
     * Read once from the screen's launching intent and passed on to every detail screen; null when
     * that intent had no Email extra.
     */
    final String email;
    /**
     * English grouping separates thousands with commas, which the load loops turn into dots:
     * 1250000.0 formats as 1,250,000 and is shown as 1.250.000.
     */
    final NumberFormat priceFormat;
    /**
     * Set by both constructors, so the click listeners can start activities without knowing which
     * screen built the task.
     */
    final Activity activity;
    // The same screen under its own type; the other one is null.
    final ProdukEpson produkEpson;
    final ProdukLg produkLg;
    ProdukAdapter adapter;
    /**
     * Written only on the worker thread and read only in onPostExecute, which AsyncTask runs after
     * doInBackground has returned.
     */
    final List<ProductItem> loaded = new ArrayList<ProductItem>();

    public CasingProductLoader(ProdukEpson activity) {
        this.activity = activity;
        this.produkEpson = activity;
        this.produkLg = null;
        this.adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);

        this.intent = activity.getIntent();
        this.email = this.intent.getStringExtra("Email");

        this.priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    public CasingProductLoader(ProdukLg activity) {
        this.activity = activity;
        this.produkEpson = null;
        this.produkLg = activity;
        // Wraps activity.products directly, so rows loadProducts reads show once showResults
        // copies them into that list and sets this adapter.
        adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, activity.products);
        intent = this.activity.getIntent();
        email = intent.getStringExtra("Email");
        priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * Runs on a worker thread and returns null on both paths. The EPSON path does not read params;
     * the LG path passes them to loadProducts.
     */
    protected String doInBackground(String... params) {
        // produkLg is non-null only when the ProdukLg constructor was used, so this choice is
        // fixed for the life of the task.
        if (produkLg != null) {
            return loadProducts(params);
        }
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        // The result of mkdirs is not checked. If the directory cannot be made, each cache write
        // below throws an IOException that is caught, and the product is still listed.
        File imageDir = new File(externalStorageDirectory.toString() + "/Android/Data", "com.waw.app");

        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
        // Any exception from here to the end of the loop jumps to the catch below, which keeps the
        // products already in loaded and skips the rest. A null connection fails at
        // createStatement inside the try, so the list then stays empty.
        Connection cnn = produkEpson.connector.connect();
        try {
            Statement stmt = cnn.createStatement();
            ResultSet rst = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='EPSON' and KategoriProduct='CASING' and Enable='True'");
            while (rst.next()) {
                // getDouble returns 0 for a SQL NULL, so a missing price is shown as 0.
                double priceOut = rst.getDouble("HargaOutlet");
                double priceUser = rst.getDouble("HargaUser");

                String IDPro = rst.getString("IdProduct");

                // Example: IdProduct P001 maps to <cache dir>/P001.jpg, the one path both read and
                // written for that product.
                String fileName = rst.getString("IdProduct") + ".jpg";
                String fileSource = imageDir.getPath() + File.separator + fileName;

                File imageFile = new File(fileSource);
                if (imageFile.exists()) {
                    // decodeFile returns null for a file it cannot decode. The product is then
                    // listed without an image, and the file is left as it is.
                    Bitmap image = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    // HargaOutlet goes in the third argument and HargaUser in the fourth. Both
                    // pass through priceFormat before their commas become dots.
                    ProductItem product = new ProductItem(image, rst.getString("NamaProduct"), this.priceFormat.format(priceOut).replaceAll(",", "."),
                            this.priceFormat.format(priceUser).replaceAll(",", "."), rst.getString("NamaWarna"), rst.getString("IdProduct"));

                    loaded.add(product);
                } else {

                    // Image not cached yet: load it from the database and store it as a file
                    String sql2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt2 = cnn.prepareStatement(sql2);
                    stmt2.setString(1, IDPro);
                    ResultSet rst2 = stmt2.executeQuery();
                    // A product with no tbProduct row is left out of the list. One whose
                    // GambarList is null is listed with no image.
                    if (rst2.next()) {
                        String gambarList = rst2.getString("GambarList");
                        // Reset for each row, so a null GambarList cannot reuse the image of the
                        // previous product.
                        produkEpson.bitmap = null;
                        if (gambarList != null) {
                            // Text that is not valid Base64 makes decode throw
                            // IllegalArgumentException, which ends the whole loop through the
                            // outer catch.
                            produkEpson.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            produkEpson.bitmap = BitmapFactory.decodeByteArray(produkEpson.imageBytes, 0, produkEpson.imageBytes.length);
                        }

                        // Writing the file makes the next load of this product read from disk
                        // instead.
                        // An image that is missing or will not decode is not cached.
                        if (produkEpson.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(imageFile);
                                produkEpson.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        ProductItem product = new ProductItem(produkEpson.bitmap, rst.getString("NamaProduct"), this.priceFormat.format(priceOut).replaceAll(",", "."),
                                this.priceFormat.format(priceUser).replaceAll(",", "."), rst.getString("NamaWarna"), rst.getString("IdProduct"));

                        loaded.add(product);
                    }
                }
            }

        } catch (Exception e) {
            // Only logged. onPostExecute still runs and shows whatever loaded holds by then.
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
        // onPostExecute passes this value on, but it is never read. The output is the contents of
        // loaded.
        return null;
    }

    /**
     * Runs on the UI thread after doInBackground and takes the same screen branch that
     * doInBackground took.
     */
    protected void onPostExecute(String result) {
        if (produkLg != null) {
            showResults(result);
            return;
        }
        showProducts(result);
    }

    @Override
    protected void onPreExecute() {
        // Shown before the worker starts and hidden again by showResults or showProducts.
        if (produkLg != null) {
            produkLg.progressBar.setVisibility(View.VISIBLE);
            return;
        }
        produkEpson.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        showProgress(values);
    }

    protected void showProducts(String result) {
        produkEpson.progressBar.setVisibility(View.GONE);
        // Rows from an earlier load are not kept alongside the casing rows.
        this.adapter.clear();
        // Appends the loaded rows to the screen's list, which is the list the adapter wraps.
        produkEpson.products.addAll(loaded);
        produkEpson.productList.setAdapter(this.adapter);
        // Taps on the EPSON list reach CasingProductClickListener, which reads this task's
        // activity and email.
        produkEpson.productList.setOnItemClickListener(new CasingProductClickListener(this));
    }

    protected void showProgress(String... values) {
        super.onProgressUpdate(values);
    }

    /**
     * Loads LG casings the same way as the EPSON path. It takes its connection from the LG
     * screen's productHelper and uses produkLg's bitmap and imageBytes as scratch fields.
     */
    protected String loadProducts(String[] params) {
        File folderPath = new File(Environment.getExternalStorageDirectory().toString() + "/Android/Data", "com.waw.app");
        if (!folderPath.exists()) {
            folderPath.mkdirs();
        }


        // As in the EPSON path, an exception here or inside the loop ends the loop, and the rows
        // already added are kept.
        Connection con = produkLg.productHelper.getConnection();
        try {
            ResultSet rs;
            Statement st = con.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='LG' and KategoriProduct='CASING' and Enable='True'";
            rs = st.executeQuery(query);

            while (rs.next()) {

                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaToko = rs.getDouble("HargaUser");

                String idPro = rs.getString("IdProduct");

                // Uses the same cache directory and naming as the EPSON path, so an IdProduct that
                // appears under both brands shares one file.
                String imageFileName2 = rs.getString("IdProduct")+".jpg";
                String destFile = folderPath.getPath()+File.separator+imageFileName2;
                File fileCheck = new File(destFile);
                if(fileCheck.exists())
                {
                    Bitmap bitmap = BitmapFactory.decodeFile(fileCheck.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaToko).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }
                else
                {
                    ResultSet rs2;
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement st2 = con.prepareStatement(query2);
                    st2.setString(1, idPro);
                    rs2 = st2.executeQuery();
                    // Products missing from tbProduct are skipped here as well.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Cleared per row so a null GambarList leaves this product without an
                        // image rather than the previous one's.
                        produkLg.bitmap = null;
                        if (gambarList != null) {
                            produkLg.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            produkLg.bitmap = BitmapFactory.decodeByteArray(produkLg.imageBytes, 0, produkLg.imageBytes.length);
                        }
                        // Once written, later runs take the exists branch instead of querying
                        // tbProduct.
                        // An image that is missing or will not decode is not cached.
                        if (produkLg.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(fileCheck);
                                produkLg.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(produkLg.bitmap, rs.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",", "."), priceFormat.format(hargaToko).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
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

    protected void showResults(String result)
    {
        produkLg.progressBar.setVisibility(View.GONE);
        adapter.clear();
        produkLg.products.addAll(loaded);
        produkLg.productList.setAdapter(adapter);
        // Unlike the EPSON path, taps go to CasingItemClickListener9, which is built with this
        // task.
        produkLg.productList.setOnItemClickListener(new CasingItemClickListener9(this));
    }
}
