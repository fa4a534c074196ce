/*
 * Loads the enabled headset products of one brand in the background and shows them in the
 * activity's list. First onPreExecute shows the progress bar, then doInBackground runs
 * loadProducts to collect ProductItem rows in loaded, and then onPostExecute calls showProducts.
 * showProducts hides the bar, copies the rows into activity.products and attaches the adapter and
 * a HeadsetItemClickListener11. Each product's image is cached as a JPEG named by its id on
 * external storage, and only products without that file fetch an image from the database.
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

public class HeadsetLoadTask4 extends AsyncTask<String,String,String>{
    /**
     * Provides the database helper, progress bar, list view and product list; its bitmap and
     * imageBytes fields are written during loading.
     */
    final ProdukHuawei activity;
    ProdukAdapter adapter;
    /**
     * Only the worker thread adds rows here; showProducts hands them to activity.products on the
     * UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Holds the launching intent's Email extra, or null; HeadsetItemClickListener11 sends it to
     * DetailProduct.
     */
    final String email;
    /**
     * English formatting always groups with commas, which later become dots: 75000.0 formats to
     * 75,000 and displays as 75.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public HeadsetLoadTask4(ProdukHuawei activity) {
        this.activity = activity;
        // Wraps activity.products itself, so the loaded rows show once it is attached.
        adapter = new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    //background
    protected String loadProducts(String... args) {
        File extStorageDirectory = Environment.getExternalStorageDirectory();
        File imgFolder = new File(extStorageDirectory.toString() + "/Android/Data", "com.waw.app");
        // mkdirs is called only when the folder is absent.
        if (!imgFolder.exists()) {
            imgFolder.mkdirs();
        }

        // If connect gives null, createStatement throws, the catch logs it and the list ends up
        // empty.
        Connection con = this.activity.productHelper.connect();

        try {

            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='HUAWEI' and KategoriProduct='HEADSET' and Enable='True'";
            Statement stmt = con.createStatement();
            ResultSet rs = stmt.executeQuery(query);

            // An exception breaks out of the loop, but the rows already collected are still
            // displayed.
            while (rs.next()) {

                double hargaoutlet = rs.getDouble("HargaOutlet");
                double hargauser = rs.getDouble("HargaUser");

                String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                // The cache file is named by the product id, so one file serves each product.
                File myImage = new File(imgFolder.getPath() + File.separator + rs.getString("IdProduct") + ".jpg");

                // use the cached image if present, else load it from the database and cache it
                if (myImage.exists()) {
                    // decodeFile yields null for a file it cannot decode, and the row then has no
                    // image.
                    Bitmap bitmap = BitmapFactory.decodeFile(myImage.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,
                            rs.getString("NamaProduct"), priceFormat.format(hargaoutlet).replaceAll(",", "."), priceFormat.format(hargauser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {

                    PreparedStatement stmt1 = con.prepareStatement(query2);
                    stmt1.setString(1, rs.getString("IdProduct"));
                    ResultSet rs1 = stmt1.executeQuery();

                    // A product missing from tbProduct is not added to the list.
                    if (rs1.next()) {

                        FileOutputStream fos = null;
                        String gambarList = rs1.getString("GambarList");
                        // Reset for every row so a row without usable image data shows null rather
                        // than the prior row's image.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // GambarList is Base64 text, and decodeByteArray gives null when the
                            // bytes are not a valid image.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                // Once written, this file lets later loads skip the tbProduct
                                // query for this product.
                                fos = new FileOutputStream(myImage);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.bitmap, rs.getString("NamaProduct"), priceFormat.format(hargaoutlet).replaceAll(",", "."),
                                priceFormat.format(hargauser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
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
        // The return value is always null and is not used by showProducts.
        return null;
    }

    //Ui
    protected void showProducts(String result) {
        // Called on the UI thread after loadProducts, whether or not loading finished.
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        // Attaching after addAll makes the list appear with all loaded rows.
        activity.productList.setAdapter(adapter);
        // A new listener is installed on each run, bound to this task's activity and email.
        activity.productList.setOnItemClickListener(new HeadsetItemClickListener11(this));
    }

    protected void updateProgress(String... args) {
        super.onProgressUpdate(args);
    }

    @Override
    protected String doInBackground(String... strings) {
        return this.loadProducts(strings);
    }

    @Override
    protected void onPostExecute(String result) {
        this.showProducts(result);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before loading starts; showProducts hides it again.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String[] values) {
        this.updateProgress(values);
    }
}
