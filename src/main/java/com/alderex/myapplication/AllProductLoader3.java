/*
 * Loads every enabled VRGLASSES product, whatever its brand, on a background thread and binds it
 * to the activity's product list. For each row, loadProducts takes the image from the
 * external-storage JPEG cache when present. Otherwise it fetches GambarList from tbProduct,
 * decodes it through the activity's bitmap and imageBytes fields, and caches the result. The
 * finished ProductItems collect in loaded. bindResults then copies them into activity.products on
 * the UI thread, attaches the adapter, and sets a click listener that opens the detail screen.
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

public class AllProductLoader3 extends AsyncTask {

    final KategoriVrglasses activity;
    ProdukAdapter adapter;
    /**
     * Filled on the worker thread and read on the UI thread only after doInBackground has
     * returned.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Prices are formatted with comma grouping and then re-punctuated with dots, for example
     * 249000.0 becomes 249,000 and then 249.000.
     */
    final NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public AllProductLoader3(KategoriVrglasses activity) {
        this.activity = activity;
        // The adapter is backed by activity.products, so rows added in bindResults appear once
        // the adapter is set.
        adapter = new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
        intent = activity.getIntent();
        // May be null if no Email extra was sent; the click listener forwards it as it is.
        email = intent.getStringExtra("Email");
    }

    /**
     * The result is always null, so callers rely on loaded; any exception ends the loop but keeps
     * items added so far.
     */
    protected String loadProducts(String... params) {
        File ext = Environment.getExternalStorageDirectory();
        // Images are cached in this directory as IdProduct.jpg; it is created on first use.
        File file = new File(ext.toString()+"/Android/Data","com.waw.app");

        if (!file.exists()) {
            file.mkdirs();
        }
        // A null connection makes createStatement throw, which is caught below, so the list ends
        // up empty.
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
                // On a cache hit, the file is decoded directly; a file that fails to decode still
                // yields an item with a null bitmap.
                if(outFile.exists()){
                    Bitmap bitmap = BitmapFactory.decodeFile(outFile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,resultSet.getString("NamaProduct"), formatter.format(priceStore).replaceAll(",","."), formatter.format(priceUser).replaceAll(",",".") , resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                }
                else{
                    String queryImageStore = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stm = con.prepareStatement(queryImageStore);
                    stm.setString(1, idProduct);
                    ResultSet rs = stm.executeQuery();
                    //Store Image
                    if (rs.next()){
                        String gambarList = rs.getString("GambarList");
                        // Cleared so that a null GambarList leaves no image instead of the
                        // previous product's one.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // GambarList is decoded from Base64 before being turned into a bitmap.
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
        // activity.products backs the adapter, so these rows are what the list shows once it is
        // attached.
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener keeps a reference to this task for its activity and email.
        activity.productList.setOnItemClickListener(new AllItemClickListener8(this));
    }

    protected void reportProgress(String... progress) {
        // Hands the values to AsyncTask's own onProgressUpdate.
        super.onProgressUpdate(progress);
    }

    @Override
    protected void onPreExecute() {
        // Shown on the UI thread before loading starts; bindResults hides it again.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Executes on a worker thread; the cast holds only when execute received a String array.
        return loadProducts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        // Called on the UI thread once loadProducts returns, whether or not it hit an exception.
        bindResults((String) result);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        // The cast requires any published progress values to be String arrays.
        reportProgress((String[]) values);
    }
}
