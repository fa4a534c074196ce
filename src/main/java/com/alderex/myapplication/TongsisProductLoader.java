/*
 * Loads enabled HUAWEI products in the TONGSIS category on a background thread and lists them in
 * the ProdukHuawei screen. doInBackground calls loadProducts, which builds one ProductItem per
 * database row in loaded. Each image is read from a JPEG cache on external storage, or on a miss
 * decoded from tbProduct's Base64 GambarList column and then written to that cache. onPostExecute
 * calls showProducts on the UI thread: it hides the progress bar, copies loaded into
 * activity.products, attaches the adapter and sets TongsisItemClickListener. Per-row image data
 * passes through the screen's bitmap and imageBytes fields.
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

public class TongsisProductLoader extends AsyncTask<String, String, String> {

    final ProdukHuawei activity;
    ProdukAdapter adapter;
    /**
     * Written only during doInBackground and read in showProducts, which AsyncTask runs after the
     * background work ends.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    /**
     * Taken from the "Email" extra of the intent that opened the screen, and forwarded to
     * DetailProduct by the item click listener.
     */
    final String email;

    /**
     * English grouping turns 2350000.0 into "2,350,000". The later replaceAll of commas with dots
     * makes it "2.350.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public TongsisProductLoader(ProdukHuawei activity) {
        this.activity = activity;
        // The adapter wraps activity.products, so rows added there appear once
        // showProducts attaches it.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Always returns null. The outcome is what it adds to loaded, which holds the rows read before
     * any exception cut the loop short.
     */
    protected String loadProducts(String... data) {
        //Mendapatkan path penyimpanan file gambar
        File file1 = Environment.getExternalStorageDirectory();
        File file = new File(file1.toString() + "/Android/Data", "com.waw.app");
        //Membuat folder baru
        if (file.exists() == false){
            file.mkdirs();
        }
        Connection connection = activity.productHelper.connect();
        try {
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='HUAWEI' and KategoriProduct='TONGSIS' and Enable='True'");
            while (resultSet.next()){
                double outletPrice = resultSet.getDouble("HargaOutlet");
                double userPrice = resultSet.getDouble("HargaUser");
                String idProduct = resultSet.getString("IdProduct");
                String namaFoto = resultSet.getString("IdProduct")+".jpg";
                String path = file.getPath() + File.separator + namaFoto;
                File file2 = new File(path);
                // A cached file skips the database lookup for the picture. A file that will not
                // decode gives a null bitmap, and the product is still listed.
                if (file2.exists() == true){
                    Bitmap bmImg = BitmapFactory.decodeFile(file2.getAbsolutePath());
                    loaded.add(new ProductItem(bmImg, resultSet.getString("NamaProduct"), priceFormat.format(outletPrice).replaceAll(",","."), priceFormat.format(userPrice).replaceAll(",","."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                }else {
                    // Runs once per product not yet cached. If tbProduct has no row for the id,
                    // the product is not added at all.
                    String query1 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement2 = connection.prepareStatement(query1);
                    statement2.setString(1, idProduct);
                    ResultSet resultSet2 = statement2.executeQuery();
                    if (resultSet2.next()) {
                        String gambarList = resultSet2.getString("GambarList");
                        // Cleared for each row so that a null GambarList leaves this product
                        // without an image instead of reusing the last one.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(file2);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG,100,fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Listed even when no bitmap could be produced, in which case the item's
                        // image is null.
                        loaded.add(new ProductItem(activity.bitmap, resultSet.getString("NamaProduct"), priceFormat.format(outletPrice).replaceAll(",","."), priceFormat.format(userPrice).replaceAll(",","."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        }catch (Exception e){
            // Failures are only logged. showProducts still runs and shows the rows gathered up to
            // the failure.
            e.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if (connection != null){
                try{
                    connection.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    protected void showProducts(String data) {
        activity.progressBar.setVisibility(View.GONE);
        // Cleared before refilling so this category's rows replace whatever list was there before.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // Replaces whatever item listener an earlier loader set on the same list view, so taps use
        // this task's rows and email.
        activity.productList.setOnItemClickListener(new TongsisItemClickListener(this));
    }

    protected void reportProgress(String... update) {
        super.onProgressUpdate(update);
    }

    @Override
    protected String doInBackground(String... params) {
        return loadProducts(params);
    }

    @Override
    protected void onPostExecute(String data) {
        showProducts(data);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(String... update) {
        reportProgress(update);
    }
}
