/*
 * Loads the enabled ASUS products in the VRGLASSES category on a background thread and shows them
 * in the activity's product list. Each product's image comes from a JPEG cache on external
 * storage, or from tbProduct's GambarList when not yet cached, in which case it is decoded and
 * cached. Decoding uses the activity's bitmap and imageBytes fields, which are overwritten per
 * product. Results gather in loaded until bindResults, on the UI thread, moves them into
 * activity.products, attaches the adapter and installs the detail-opening click listener.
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

public class AsusProductLoader8 extends AsyncTask {

    final KategoriVrglasses activity;
    ProdukAdapter adapter;
    /**
     * Only loadProducts adds to this list, on the worker thread; bindResults reads it after that
     * work is over.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Comma grouping is swapped for dots after formatting, so 75000.0 is stored as 75.000.
     */
    final NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public AsusProductLoader8(KategoriVrglasses activity) {
        this.activity = activity;
        // Shares activity.products as its backing list, so whatever bindResults puts there is what
        // the list shows.
        adapter = new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
        intent = activity.getIntent();
        // Null when the launching intent has no Email extra.
        email = intent.getStringExtra("Email");
    }

    /**
     * Always returns null; items travel through loaded, and an exception ends the scan while
     * keeping what was already built.
     */
    protected String loadProducts(String... params) {
        File ext = Environment.getExternalStorageDirectory();
        // Cache folder on external storage, created if absent; images are named by IdProduct with
        // .jpg.
        File file = new File(ext.toString()+"/Android/Data","com.waw.app");

        if (!file.exists()) {
            file.mkdirs();
        }
        // If this is null, the first query throws, the catch logs it, and the list stays empty.
        Connection con = activity.helper.connect();
        try {
            ResultSet resultSet = con.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='VRGLASSES' and MerekProduct='ASUS' and Enable='True'");
            while (resultSet.next()){
                double priceStore = resultSet.getDouble("HargaOutlet");
                double priceUser = resultSet.getDouble("HargaUser");

                String idProduct = resultSet.getString("IdProduct");
                String extOutput = resultSet.getString("IdProduct")+".jpg";
                String outPath = file.getPath() + File.separator + extOutput;
                File outFile = new File(outPath);
                // A cached image avoids the tbProduct query; if decoding fails, the item is still
                // listed without a picture.
                if(outFile.exists()){
                    Bitmap bitmap = BitmapFactory.decodeFile(outFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,resultSet.getString("NamaProduct"), formatter.format(priceStore).replaceAll(",","."),
                            formatter.format(priceUser).replaceAll(",",".") , resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                }
                else{
                    String queryImageStore = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stm = con.prepareStatement(queryImageStore);
                    stm.setString(1, idProduct);
                    ResultSet rs = stm.executeQuery();
                    // No tbProduct row means the product is skipped.
                    if (rs.next()){
                        String gambarList = rs.getString("GambarList");
                        // Reset so that a missing GambarList cannot reuse the previous product's
                        // bitmap.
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
            // Closing the connection releases the statements and result sets opened on it,
            // including one prepared per uncached product.
            try { if (con != null) con.close(); } catch (Exception e) { e.printStackTrace(); }
        }

        return null;
    }

    protected void bindResults(String output) {
        activity.progressBar.setVisibility(View.GONE);
        // Clearing through the adapter empties the shared list first, so a repeated load does not
        // double the rows.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener holds this task to reach the activity and the email.
        activity.productList.setOnItemClickListener(new AsusItemClickListener11(this));
    }

    @Override
    protected void onPreExecute() {
        // Made visible on the UI thread before loading; bindResults hides it.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Worker-thread entry; the cast needs execute to have been given a String array.
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        // Runs on the UI thread after loading ends, including after a caught exception.
        bindResults((String) result);
    }
}
