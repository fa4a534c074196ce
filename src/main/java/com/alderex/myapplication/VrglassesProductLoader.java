/*
 * Fetches all enabled VRGLASSES products, regardless of brand, on a background thread and presents
 * them in the activity's product list. loadProducts turns each database row into a ProductItem in
 * loaded. The image comes from the external-storage JPEG cache, or, when not cached yet, is
 * decoded from tbProduct's GambarList via the activity's bitmap and imageBytes fields and then
 * saved to the cache. bindResults then runs on the UI thread, empties and refills
 * activity.products, and attaches the adapter plus a click listener that opens product details.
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

public class VrglassesProductLoader extends AsyncTask {

    final KategoriVrglasses activity;
    ProdukAdapter adapter;
    /**
     * Built on the worker thread in loadProducts and read in bindResults only after that method
     * has returned.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * After formatting, commas become dots, so 3500000.0 turns into 3,500,000 and then 3.500.000.
     */
    final NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public VrglassesProductLoader(KategoriVrglasses activity) {
        this.activity = activity;
        // The adapter is backed by activity.products, so rows added there show up when
        // bindResults attaches it.
        adapter = new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
        intent = activity.getIntent();
        // Null if the launching intent carried no Email extra; it is forwarded unchanged.
        email = intent.getStringExtra("Email");
    }

    /**
     * Returns null every time; loaded carries the results, and an exception stops the loop but
     * keeps the items already added.
     */
    protected String loadProducts(String... params) {
        File ext = Environment.getExternalStorageDirectory();
        // Image cache folder, created when missing; files are named by IdProduct with a .jpg
        // suffix.
        File file = new File(ext.toString()+"/Android/Data","com.waw.app");

        if (!file.exists()) {
            file.mkdirs();
        }
        // A null connection makes createStatement throw; the catch logs it and no products are
        // loaded.
        Connection con = activity.helper.connect();
        try {
            ResultSet resultSet = con.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='VRGLASSES' and Enable='True'");
            while (resultSet.next()){
                double priceStore = resultSet.getDouble("HargaOutlet");
                double priceUser = resultSet.getDouble("HargaUser");

                String idProduct = resultSet.getString("IdProduct");
                String extOutput = resultSet.getString("IdProduct")+".jpg";
                String outPath = file.getPath() + File.separator + extOutput;
                File outFile = new File(outPath);
                // A cache hit skips the image query; an undecodable file still produces an item,
                // with a null bitmap.
                if(outFile.exists()){
                    Bitmap bitmap = BitmapFactory.decodeFile(outFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,resultSet.getString("NamaProduct"), formatter.format(priceStore).replaceAll(",","."), formatter.format(priceUser).replaceAll(",",".") , resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                }
                else{
                    String queryImageStore = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stm = con.prepareStatement(queryImageStore);
                    stm.setString(1, idProduct);
                    ResultSet rs = stm.executeQuery();
                    // Products without a tbProduct row are not listed.
                    if (rs.next()){
                        String gambarList = rs.getString("GambarList");
                        // Cleared so that a null GambarList does not leave the previous product's
                        // image in place.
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

    protected void bindResults(String output) {
        activity.progressBar.setVisibility(View.GONE);
        // Empties the shared backing list so rows from an earlier run are not shown again beside
        // the new ones.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener keeps this task to read its activity and email.
        activity.productList.setOnItemClickListener(new VrglassesItemClickListener(this));
    }

    @Override
    protected void onPreExecute() {
        // Shown on the UI thread before the background work; bindResults hides it.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Worker-thread entry; the cast holds only if execute was passed a String array.
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        // Runs on the UI thread once loadProducts returns, even after a logged exception.
        bindResults((String) result);
    }
}
