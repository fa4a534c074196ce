/*
 * Loads enabled SONY VR glasses from the database off the UI thread and lists them in the
 * activity. onPreExecute shows the progress bar, and doInBackground runs loadProducts.
 * onPostExecute calls showProducts, which hides the bar, fills activity.products and binds the
 * adapter and item listener. Each image comes from a JPEG cache on external storage, or else is
 * decoded from Base64 text in tbProduct and then cached.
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

public class SonyProductTask2 extends AsyncTask<String, String, String>{

    /**
     * Supplies the connection helper, progress bar, list view and products list, and serves as the
     * Context for the adapter and the detail Intent.
     */
    final KategoriVrglasses activity;
    private ProdukAdapter adapter;
    /**
     * Filled on the worker thread in loadProducts and read only in showProducts, which AsyncTask
     * runs after doInBackground has returned.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;

    /**
     * English grouping uses commas, and the callers swap them for dots, so 1500000.0 becomes
     * 1,500,000 and then 1.500.000.
     */
    private final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public SonyProductTask2(KategoriVrglasses activity) {
        this.activity = activity;
        // The adapter wraps activity.products, and showProducts adds rows to that list.
        // The adapter reaches the list view only in showProducts.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... params) {
        // Runs off the UI thread; loadProducts does not read params.
        return loadProducts(params);
    }

    @Override
    protected void onPostExecute(String result) { showProducts(result); }

    /**
     * Always returns null; results go into loaded, and showProducts ignores its argument.
     */
    protected String loadProducts(String... params){
        File path = Environment.getExternalStorageDirectory();
        // This image cache directory is shared by all product tasks.
        final File dir = new File(path.toString()+ "/Android/Data", "com.waw.app");

        if (!dir.exists()){
            dir.mkdirs();
        }

        // If this returns null, createStatement throws inside the try, the catch logs it, and the
        // list is shown empty.
        Connection con = activity.helper.getConnection();

        try{
            Statement statement = con.createStatement();
            ResultSet resultSet = statement.executeQuery("select IdProduct,NamaProduct," +
                    "KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where " +
                    "KategoriProduct='VRGLASSES' and MerekProduct='SONY' and Enable='True'");
            // An exception on any row ends the loop, but items added before it stay in loaded and
            // are still shown.
            while (resultSet.next()){
                double hargaOutlet = resultSet.getDouble("HargaOutlet");
                double hargaUser = resultSet.getDouble("HargaUser");
                final String idProduk = (resultSet.getString("IdProduct"));
                final String paths = (resultSet.getString("IdProduct") + ".jpg");
                // The cache file is the product id plus .jpg, so a product with id P01 maps to
                // P01.jpg in dir.
                final String fileName = dir.getPath()+ File.separator + paths;
                final File image = new File(fileName);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (image.exists()){
                    Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,resultSet.getString("NamaProduct"),
                            priceFormat.format(hargaOutlet).replaceAll(",","."),
                            priceFormat.format(hargaUser).replaceAll(",","."),
                            resultSet.getString("NamaWarna"),
                            resultSet.getString("IdProduct")));
                } else {
                    final String queryData = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement2 = con.prepareStatement(queryData);
                    statement2.setString(1, idProduk);
                    ResultSet resultSet2 = statement2.executeQuery();
                    // A product with no tbProduct row is skipped and not listed at all.
                    if (resultSet2.next()){
                        String gambarList = resultSet2.getString("GambarList");
                        // Cleared first so that a bitmap left over from the previous product is
                        // not reused when GambarList is null.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(image);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // Listed with whatever activity.bitmap holds, which is null when
                        // GambarList is null or does not decode.
                        loaded.add(new ProductItem(activity.bitmap,resultSet.getString("NamaProduct"),
                                priceFormat.format(hargaOutlet).replaceAll(",","."),
                                priceFormat.format(hargaUser).replaceAll(",","."),
                                resultSet.getString("NamaWarna"),
                                resultSet.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e){
            // Only logged; no error reaches the UI, which shows whatever was loaded so far.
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
     * Called from onPostExecute on the UI thread, so it may change views.
     */
    protected void showProducts(String result){

        activity.progressBar.setVisibility(View.GONE);
        // Runs before refilling so that rows from an earlier run do not remain in the shared list.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        activity.productList.setOnItemClickListener(new SonyItemClickListener10(this));

    }
}
