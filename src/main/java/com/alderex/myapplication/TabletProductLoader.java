/*
 * Each constructor sets exactly one of produkAsus and produkBrother, and every AsyncTask callback
 * checks produkBrother to choose the BROTHER or ASUS branch, so one class serves two screens with
 * the same pre-execute, background and post-execute sequence. The ASUS branch decodes through
 * produkAsus.productBitmap and imageBytes, the BROTHER branch through produkBrother.bitmapArray
 * and imageArray. Both branches write to the same loaded list and use one cache directory keyed
 * only by IdProduct, so an image cached by one branch is reused by the other for the same id.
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
 * Background loader that fills the ProdukAsus list with enabled ASUS products of category TABLET.
 * Each product image is cached as a JPEG on external storage, so later loads skip the image query.
 * Started from ProdukBrother, it fills that list with the enabled BROTHER tablets instead.
 */
public class TabletProductLoader extends AsyncTask {
    /**
     * Typed as Activity so both constructors can store their screen here; it supplies the adapter
     * context and the launching intent.
     */
    final Activity activity;
    // The same screen under its own type; the other one is null.
    final ProdukAsus produkAsus;
    final ProdukBrother produkBrother;
    ProdukAdapter adapter;
    /**
     * Filled on the worker thread by whichever load method runs and read afterwards on the UI
     * thread in the matching show method.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Grouping commas are later turned into dots, so 3499000.0 is formatted "3,499,000" and listed
     * as "3.499.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public TabletProductLoader(ProdukAsus asus) {
        this.activity = asus;
        this.produkAsus = asus;
        this.produkBrother = null;
        // The adapter is backed by asus.products, the list showProducts refills.
        this.adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, asus.products);
        this.intent = this.activity.getIntent();
        this.email = this.intent.getStringExtra("Email");
    }

    /**
     * Setting produkBrother here is what routes every callback to the BROTHER branch.
     */
    public TabletProductLoader(ProdukBrother activity) {
        this.activity = activity;
        this.produkAsus = null;
        this.produkBrother = activity;
        // Backed by activity.products, so rows added in showBrotherProducts appear once this
        // adapter is set on the list.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Null if the ProdukBrother intent carries no "Email" extra.
        email = intent.getStringExtra("Email");
    }

    /**
     * Reached only when produkBrother is null, that is, from the ASUS constructor; produkAsus is
     * used throughout.
     */
    protected String loadProducts(String... strings) {
        // Runs on the worker thread. Returns null on every path.
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        File appDir = new File(externalStorageDirectory.toString() + "/Android/Data", "com.waw.app");
        // If mkdirs fails, the cache write later throws a caught IOException and the product is
        // listed uncached.
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // A null connection makes the first query throw; the outer catch takes it and nothing is
        // loaded.
        Connection connection = produkAsus.connector.connect();
        try {
            //select product sesuai merk dan kategori tablet
            ResultSet products = connection.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='ASUS' and KategoriProduct='TABLET' and Enable='True'");

            // An exception on any row stops the loop, but rows already collected are still shown.
            while(products.next()){
                // getDouble returns 0 for SQL NULL, so a missing price is listed as "0".
                double hargaProduktmp = products.getDouble("HargaOutlet");
                double hargaTokotmp = products.getDouble("HargaUser");

                final String IDPro = products.getString("IdProduct");
                final String fileName = products.getString("IdProduct") + ".jpg";
                // One file per IdProduct: an id of P01 becomes P01.jpg in appDir.
                final String path = appDir.getPath() + File.separator + fileName;
                final File f = new File(path);

                if(f.exists()){
                    // decodeFile gives null for an unreadable file; the item is listed without an
                    // image.
                    Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,
                            products.getString("NamaProduct"),
                            priceFormat.format(hargaProduktmp).replaceAll(",", "."),
                            priceFormat.format(hargaTokotmp).replaceAll(",", "."),
                            products.getString("NamaWarna"),
                            products.getString("IdProduct")
                    ));
                }

                else{
                    PreparedStatement stmt = connection.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    stmt.setString(1, IDPro);
                    ResultSet rs = stmt.executeQuery();

                    // A product with no tbProduct row is left out of the list.
                    if(rs.next()){
                        String gambarList = rs.getString("GambarList");
                        // Reset so a null GambarList cannot carry over the previous product's
                        // image.
                        produkAsus.productBitmap = null;
                        if (gambarList != null) {
                            // Malformed base64 throws IllegalArgumentException, caught by the
                            // outer handler, which ends the load at this row.
                            produkAsus.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            produkAsus.productBitmap = BitmapFactory.decodeByteArray(produkAsus.imageBytes, 0, produkAsus.imageBytes.length);
                        }


                        // Written at JPEG quality 100 so the next load takes the cached-file
                        // branch.
                        // An image that is missing or will not decode is not cached.
                        if (produkAsus.productBitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(f);
                                produkAsus.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Added even when no image was decoded.
                        loaded.add(new ProductItem(produkAsus.productBitmap,
                                products.getString("NamaProduct"),
                                priceFormat.format(hargaProduktmp).replaceAll(",", "."),
                                priceFormat.format(hargaTokotmp).replaceAll(",", "."),
                                products.getString("NamaWarna"),
                                products.getString("IdProduct")
                        ));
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
        return null;
    }

    protected void showProducts(String result) {
        produkAsus.progressBar.setVisibility(View.GONE);
        // Clearing the shared list first keeps a repeated load from stacking duplicate rows.
        this.adapter.clear();
        produkAsus.products.addAll(loaded);
        produkAsus.productList.setAdapter(this.adapter);
        // The handler is given this loader so it can reach its activity and email.
        produkAsus.productList.setOnItemClickListener(new TabletItemClickListener4(this));
    }

    protected void updateProgress(String... strings) {
        // Calls AsyncTask's base method; calling onProgressUpdate here would recurse through the
        // override below.
        super.onProgressUpdate(strings);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // produkBrother is non-null only after the ProdukBrother constructor; the cast relies on
        // execute having been given a String[].
        if (produkBrother != null) {
            return loadBrotherProducts((String[]) objects);
        }
        return loadProducts((String[])objects);
    }

    @Override
    protected void onPostExecute(Object object) {
        // Must branch the same way as doInBackground, since each show method reads the fields of
        // its own screen.
        if (produkBrother != null) {
            showBrotherProducts((String) object);
            return;
        }
        showProducts((String)object);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread inside execute, before the background step starts.
        if (produkBrother != null) {
            produkBrother.progressBar.setVisibility(View.VISIBLE);
            return;
        }
        produkAsus.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] objects) {
        updateProgress((String[])objects);
    }

    /**
     * Follows the same steps as loadProducts for the BROTHER brand, using produkBrother's
     * connector and its bitmapArray and imageArray as scratch fields.
     */
    private String loadBrotherProducts(String... strings) {
        File root = Environment.getExternalStorageDirectory();
        // Same cache directory as the ASUS branch, so the two share cached images whenever ids
        // match.
        final File waw = new File(root.toString() + "/Android/Data", "com.waw.app");
        if (!waw.exists()) {
            waw.mkdirs();
        }
        // A null connection makes createStatement throw; the outer catch absorbs it and loaded
        // stays empty.
        Connection con = produkBrother.connector.connect();
        try {
            Statement statement1 = con.createStatement();
            // Differs from the ASUS query only in the MerekProduct value.
            String sqlquery = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna," +
                    "Enable from ViewProduct where MerekProduct='BROTHER' and KategoriProduct='TABLET' and Enable='True'";
            ResultSet rs = statement1.executeQuery(sqlquery);
            // An exception ends the loop, but rows already added to loaded are still shown.
            while (rs.next()) {
                double harga = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                // enable holds the IdProduct value and is the parameter for the image query below.
                String enable = rs.getString("IdProduct");
                String gambar = rs.getString("IdProduct") + ".jpg";
                String path = waw.getPath() + File.separator + gambar;
                File imageFile = new File(path);
                if (imageFile.exists()) {
                    // Null if the cached file cannot be decoded; the item is then listed without a
                    // picture.
                    Bitmap myBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    loaded.add(new ProductItem(myBitmap, rs.getString("NamaProduct"),
                            priceFormat.format(harga).replaceAll(",", "."),
                            priceFormat.format(hargaUser).replaceAll(",", "."), rs.getString("NamaWarna"),
                            rs.getString("IdProduct")));
                } else {
                    // Image not cached yet: load it from the database and store it as JPEG
                    String sqlquery1 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement3 = con.prepareStatement(sqlquery1);
                    statement3.setString(1, enable);
                    ResultSet rs1 = statement3.executeQuery();
                    // With no tbProduct row the product is skipped.
                    if (rs1.next()) {
                        String gambarList = rs1.getString("GambarList");
                        // Cleared so a null GambarList cannot reuse the image of the product
                        // before.
                        produkBrother.bitmapArray = null;
                        if (gambarList != null) {
                            // Bad base64 throws IllegalArgumentException here, which the outer
                            // catch takes, stopping the load at this row.
                            produkBrother.imageArray = Base64.decode(gambarList, Base64.DEFAULT);
                            produkBrother.bitmapArray = BitmapFactory.decodeByteArray(produkBrother.imageArray, 0, produkBrother.imageArray.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (produkBrother.bitmapArray != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(imageFile);
                                produkBrother.bitmapArray.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Added whether or not an image was obtained.
                        loaded.add(new ProductItem(produkBrother.bitmapArray, rs.getString("NamaProduct"),
                                priceFormat.format(harga).replaceAll(",", "."), priceFormat.format(hargaUser).replaceAll(",", "."),
                                rs.getString("NamaWarna"), rs.getString("IdProduct")));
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

    /**
     * Runs on the UI thread after loadBrotherProducts, in the same order as showProducts: hide the
     * progress bar, refill the backing list, then set the adapter.
     */
    protected void showBrotherProducts(String s) {
        produkBrother.progressBar.setVisibility(View.GONE);
        // Empties produkBrother.products through the adapter before the new rows go in, so running
        // the load again replaces the list.
        adapter.clear();
        produkBrother.products.addAll(loaded);
        produkBrother.productList.setAdapter(adapter);
        // Row clicks on the BROTHER list are handled by TabletItemClickListener5, which receives
        // this loader.
        produkBrother.productList.setOnItemClickListener(new TabletItemClickListener5(this));
    }

}
