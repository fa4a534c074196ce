/*
 * Fills a product list with printer items on a worker thread, for one of two screens. Each
 * constructor stores its screen both as activity and in the matching typed field, leaving the
 * other typed field null. doInBackground, onPreExecute and onPostExecute test produkDell to choose
 * a path, and the ProdukDell path is handled in loadProducts and showProducts. Both paths read
 * enabled rows from the product view, reuse a cached JPEG from external storage or decode and
 * cache the base64 image from tbProduct, and collect items into loaded, which the UI thread then
 * copies into the screen's list before binding the adapter and a PrinterItemClickListener.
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
 * Loads the enabled ADVAN printers into the activity's akurat list, caching each product image as
 * a JPEG file. Started from ProdukDell, it loads the enabled DELL printers into that screen's
 * products instead.
 */
public class PrinterLoadTask extends AsyncTask<String,String,String> {

    /**
     * Prices get English comma grouping and then dots in place of commas: 1200000.0 gives
     * "1,200,000" and then "1.200.000".
     */
    final NumberFormat numberFormat;
    /**
     * Kept as Activity so the adapter, the intent lookup and PrinterItemClickListener work for
     * either screen.
     */
    final Activity activity;
    // The same screen under its own type; the other one is null.
    final ProdukAdvan produkAdvan;
    final ProdukDell produkDell;
    /**
     * Email extra of the screen's launching intent, or null when absent; the click listener
     * forwards it to DetailProduct.
     */
    final String Email;
    final Intent intent;
    ProdukAdapter adapter;
    /**
     * Filled on the worker thread by whichever path runs, then copied into the screen's list on
     * the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    /**
     * Used from ProdukAdvan: items end up in its akurat list, and images pass through its
     * imageBytes and imageBitmap fields.
     */
    public PrinterLoadTask(ProdukAdvan activity) {
        this.activity = activity;
        this.produkAdvan = activity;
        this.produkDell = null;
        this.adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, activity.akurat);
        this.intent = this.activity.getIntent();
        this.Email = this.intent.getStringExtra("Email");
        this.numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * Used from ProdukDell: loading goes through its connector, products list, productList view
     * and productBitmap field.
     */
    public PrinterLoadTask(ProdukDell activity) {
        this.activity = activity;
        this.produkAdvan = null;
        this.produkDell = activity;
        // The adapter is built over activity.products, the same list showProducts fills.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        Email = intent.getStringExtra("Email");
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    @Override
    protected String doInBackground(String... strings) {
        // produkDell is set only by the ProdukDell constructor, so this branch sends that screen
        // to loadProducts and leaves the code below to ProdukAdvan.
        if (produkDell != null) {
            return loadProducts(strings);
        }
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/Android/Data", "com.waw.app");
        if (!file.exists()) {
            file.mkdirs();
        }
        // A null connection makes the query call throw inside the try; it is logged and the list
        // is shown empty.
        Connection connection = produkAdvan.connectionHelper.connect();
        try {
            ResultSet resultSet = connection.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='ADVAN' and KategoriProduct='PRINTER' and Enable='True'");
            while (resultSet.next()) {
                // The cache file is named by IdProduct, so each product's image is taken from the
                // database only until its file exists.
                String fileName = resultSet.getString("IdProduct") + ".jpg";
                String path = file.getPath() + File.separator + fileName;
                File imageFile = new File(path);
                if (imageFile.exists()) {
                    loaded.add(new ProductItem(BitmapFactory.decodeFile(imageFile.getAbsolutePath()), resultSet.getString("NamaProduct"), this.numberFormat.format(resultSet.getDouble("HargaOutlet")).replaceAll(",", "."), this.numberFormat.format(resultSet.getDouble("HargaUser")).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                } else {
                    // Image not cached yet: load it from the database and store it as a JPEG
                    PreparedStatement imageStatement = connection.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    imageStatement.setString(1, resultSet.getString("IdProduct"));
                    ResultSet imageResult = imageStatement.executeQuery();
                    // A product without a tbProduct row is skipped; a null GambarList still gives
                    // an item, with a null image.
                    if (imageResult.next()) {
                        String gambarList = imageResult.getString("GambarList");
                        // Reset for each product so a previous product's bitmap is not reused;
                        // afterwards the field holds the last image decoded from the database.
                        produkAdvan.imageBitmap = null;
                        if (gambarList != null) {
                            produkAdvan.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            produkAdvan.imageBitmap = BitmapFactory.decodeByteArray(produkAdvan.imageBytes, 0, produkAdvan.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (produkAdvan.imageBitmap != null) {
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                                produkAdvan.imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(produkAdvan.imageBitmap, resultSet.getString("NamaProduct"), this.numberFormat.format(resultSet.getDouble("HargaOutlet")).replaceAll(",", "."), this.numberFormat.format(resultSet.getDouble("HargaUser")).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // An error ends the loop; items already in loaded are still shown.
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
        // Null on every path, as loadProducts also returns; onPostExecute receives it unused.
        return null;
    }

    @Override
    protected void onProgressUpdate(String... strings) {
        super.onProgressUpdate(strings);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before either loading path starts and shows the progress bar of
        // whichever screen is set.
        if (produkDell != null) {
            produkDell.progressBar.setVisibility(View.VISIBLE);
            return;
        }
        produkAdvan.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(String string) {
        // showProducts receives the always-null result and does not read it.
        if (produkDell != null) {
            showProducts(string);
            return;
        }
        produkAdvan.progressBar.setVisibility(View.GONE);
        // Clearing first removes rows from an earlier load, so akurat holds only this load's
        // items.
        this.adapter.clear();
        produkAdvan.akurat.addAll(loaded);
        produkAdvan.productListView.setAdapter(this.adapter);
        // The listener reads activity and Email from this task.
        produkAdvan.productListView.setOnItemClickListener(new PrinterItemClickListener(this));
    }

    /**
     * Runs on the worker thread, called from doInBackground. It repeats the ProdukAdvan steps
     * against the ProdukDell screen, using getConnection on its connector and its productBitmap
     * field.
     */
    protected String loadProducts(String... params) {
        File directory = Environment.getExternalStorageDirectory();
        final File file = new File(directory.toString() + "/Android/Data", "com.waw.app");
        if (!file.exists()) {
            file.mkdirs();
        }

        // If getConnection returns null, createStatement throws inside the try, the catch logs it,
        // and the list stays empty.
        final Connection conn = produkDell.connector.getConnection();
        try {
            Statement statement = conn.createStatement();
            String query = "select IdProduct,NamaProduct," +
                    "KategoriProduct," +
                    "MerekProduct," +
                    "HargaUser," +
                    "HargaOutlet," +
                    "NamaWarna," +
                    "Enable from ViewProduct " +
                    "where " +
                    "MerekProduct='DELL' " +
                    "and KategoriProduct='PRINTER' " +
                    "and Enable='True'";
            ResultSet rs = statement.executeQuery(query);
            while (rs.next()) {

                // Both prices are read once per row and formatted the same way whichever image
                // path is taken.
                double hargaOutlet = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String idProduct = rs.getString("IdProduct");
                // Image files are named IdProduct plus ".jpg", the same scheme as the ProdukAdvan
                // path, so both paths use one cache folder.
                String gambarProduk = rs.getString("IdProduct") + ".jpg";
                String localPath = file.getPath() + File.separator + gambarProduk;
                File localFile = new File(localPath);
                // Use the cached image if present, otherwise load it from the database and cache it
                if (localFile.exists()) {
                    Bitmap bmp = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                    loaded.add(new ProductItem(bmp,
                            rs.getString("NamaProduct"),
                            numberFormat.format(hargaOutlet).replaceAll(",", "."),
                            numberFormat.format(hargaUser).replaceAll(",", "."),
                            rs.getString("NamaWarna"),
                            rs.getString("IdProduct")));
                } else {
                    String imageQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = conn.prepareStatement(imageQuery);
                    imageStatement.setString(1, idProduct);
                    ResultSet imageResult = imageStatement.executeQuery();
                    // No tbProduct row means the product is left out; a null GambarList still
                    // lists it with no image.
                    if (imageResult.next()) {

                        String gambarList = imageResult.getString("GambarList");
                        // Cleared per product so an earlier bitmap is not carried over to a
                        // product with no image data.
                        produkDell.productBitmap = null;
                        if (gambarList != null) {
                            produkDell.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            produkDell.productBitmap = BitmapFactory.decodeByteArray(produkDell.imageBytes, 0, produkDell.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (produkDell.productBitmap != null) {
                            try {
                                FileOutputStream stream = new FileOutputStream(localFile);
                                produkDell.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                stream.flush();
                                stream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(produkDell.productBitmap,
                                rs.getString("NamaProduct"),
                                numberFormat
                                        .format(hargaOutlet)
                                        .replaceAll(",", "."),
                                numberFormat
                                        .format(hargaUser)
                                        .replaceAll(",", "."),
                                rs.getString("NamaWarna"),
                                rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception ex) {
            // Stops at the first error and keeps the items collected so far for showProducts.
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

        // The ProdukDell path's result, always null.
        return null;
    }

    /**
     * Runs on the UI thread through onPostExecute, so it is safe to update the views and the
     * products list here.
     */
    protected void showProducts(String result) {
        produkDell.progressBar.setVisibility(View.GONE);
        // Removes rows from an earlier load before this load's items are added to products, the
        // list the adapter was built over.
        adapter.clear();
        produkDell.products.addAll(loaded);
        produkDell.productList.setAdapter(adapter);
        // The same listener type as the ProdukAdvan path; it reaches this screen through the
        // task's activity field.
        produkDell.productList.setOnItemClickListener(new PrinterItemClickListener(this));
    }
}
