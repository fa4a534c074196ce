/*
 * Loads the enabled ADVAN products in the VRGLASSES category from the database on a background
 * thread, then shows them in the activity's product list. loadProducts builds a ProductItem per
 * row into loaded. Each image is read from a JPEG cache on external storage or, on a cache miss,
 * decoded from tbProduct and then written to that cache. Once the work ends, bindResults refills
 * the shared activity.products list on the UI thread and attaches the adapter and a click listener
 * that opens the detail screen. The decode goes through the activity's bitmap and imageBytes
 * fields, which this task overwrites for each uncached product.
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
import java.util.List;
import java.util.Locale;

public class AdvanProductLoader3 extends AsyncTask {

    final KategoriVrglasses activity;
    ProdukAdapter adapter;
    final Intent intent;
    final String email;
    /**
     * The English grouping separator is a comma, and the loop swaps it for a dot, so 1500000.0
     * formats to 1,500,000 and is stored as 1.500.000.
     */
    final NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);
    /**
     * Written only by loadProducts on the worker thread and read by bindResults after that has
     * finished, so the two never touch it at once.
     */
    final List<ProductItem> loaded = new ArrayList<ProductItem>();

    public AdvanProductLoader3(KategoriVrglasses activity) {
        this.activity = activity;
        // The adapter wraps activity.products itself, so the loaded rows copied into that list in
        // bindResults appear once the adapter is set there.
        adapter = new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
        intent = activity.getIntent();
        // Null when the launching intent has no Email extra; the value is passed on unchanged to
        // the detail screen.
        email = intent.getStringExtra("Email");
    }

    /**
     * Returns null in every case, because results travel through loaded; an exception stops the
     * scan but keeps the rows already built.
     */
    protected String loadProducts(String... params) {
        File ext = Environment.getExternalStorageDirectory();
        // Cache directory; each image is kept there under its IdProduct followed by .jpg.
        File file = new File(ext.toString()+"/Android/Data","com.waw.app");

        if (!file.exists()) {
            file.mkdirs();
        }
        // If connect returns null, createStatement throws, the catch below logs it, and nothing is
        // loaded.
        Connection con = activity.helper.connect();
        try {
            ResultSet resultSet = con.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct "
                    + "where KategoriProduct='VRGLASSES' and MerekProduct='ADVAN' and Enable='True'");

            while (resultSet.next()){
                double priceStore = resultSet.getDouble("HargaOutlet");
                double priceUser = resultSet.getDouble("HargaUser");

                String idProduct = resultSet.getString("IdProduct");
                String extOutput = resultSet.getString("IdProduct")+".jpg";
                String outPath = file.getPath() + File.separator + extOutput;
                File outFile = new File(outPath);
                // A cached file needs no second query; if it will not decode, the item is still
                // added with a null image.
                if(outFile.exists()){
                    Bitmap bitmap = BitmapFactory.decodeFile(outFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,resultSet.getString("NamaProduct"), formatter.format(priceStore).replaceAll(",","."), formatter.format(priceUser).replaceAll(",",".") , resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                }
                else{
                    String queryImageStore = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stm = con.prepareStatement(queryImageStore);
                    stm.setString(1, idProduct);
                    ResultSet rs = stm.executeQuery();
                    // A product with no matching tbProduct row is left out of the list.
                    if (rs.next()){
                        String gambarList = rs.getString("GambarList");
                        // Reset first so that a bitmap from the previous product does not carry
                        // over when GambarList is null.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        //save image ke SDCard
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(outFile);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.bitmap,resultSet.getString("NamaProduct"),formatter.format(priceStore).replaceAll(",","."),formatter.format(priceUser).replaceAll(",",".") , resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (con != null) {
                    con.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    protected void bindResults(String output) {
        activity.progressBar.setVisibility(View.GONE);
        // Empties the shared list through the adapter first, so rows from an earlier load are not
        // shown twice.
        adapter.clear();
        activity.products.addAll(loaded);
        // The list is filled before the adapter is attached, so the view draws every loaded row as
        // soon as it is set.
        activity.productList.setAdapter(adapter);
        // The listener holds this task so that it can reach the activity and the email.
        activity.productList.setOnItemClickListener(new AdvanItemClickListener10(this));
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before the background work, and stays visible until bindResults
        // hides it.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Runs off the UI thread; the cast succeeds only if execute was given a String array.
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        // Runs on the UI thread after loadProducts returns, even if that stopped on an exception.
        bindResults((String) result);
    }
}
