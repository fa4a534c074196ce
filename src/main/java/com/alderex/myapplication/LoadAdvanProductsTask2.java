/*
 * Fetches enabled Advan smartphones from the database and shows them in the activity's product
 * list. onPreExecute shows the loading view, and doInBackground runs loadProducts, which fills the
 * task's own loaded list. onPostExecute then runs showProducts on the UI thread, which moves those
 * items into activity.products and installs the adapter and a row click listener. Images are
 * cached as IdProduct.jpg files in a directory on external storage. While an image is decoded, the
 * activity's bitmap and imageBytes fields hold it.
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

/**
 * Loads enabled Advan smartphones in the background for activity.products, the list this adapter
 * wraps. The list is shown when the task finishes.
 */
public class LoadAdvanProductsTask2 extends AsyncTask<String, Void, String> {
    final KategoriSmartphone activity;
    ProdukAdapter adapter;
    /**
     * Only the background thread fills this list, and showProducts copies it into
     * activity.products, so the activity's list is changed only on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping uses commas, which are later replaced with dots; for example 2750000.0
     * formats as 2,750,000 and is shown as 2.750.000.
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    public LoadAdvanProductsTask2(KategoriSmartphone activity) {
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        // Null if the starting intent carried no Email extra; AdvanItemClickListener9 forwards
        // this value to DetailProduct.
        email = intent.getStringExtra("Email");
    }
    protected String loadProducts(String... params) {
        File publicPathin = Environment.getExternalStorageDirectory();
        // If this directory cannot be created, the later cache writes throw IOException, which is
        // caught for each image.
        File myDirIn = new File(publicPathin.toString()+"/Android/Data","com.waw.app");
        if (!myDirIn.exists()){
            myDirIn.mkdirs();
        }
        // If this returns null, createStatement throws inside the try, the catch prints it,
        // finally skips close, and no products are loaded.
        Connection connection = activity.connector.getConnection();
        try {
            Statement statement = connection.createStatement();
            String querysql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='SMARTPHONE' and MerekProduct='ADVAN' and Enable='True'";
            ResultSet resultSet = statement.executeQuery(querysql);
            // Any exception thrown inside the loop ends it, but the items already gathered in
            // loaded are still shown.
            while (resultSet.next()) {
                double productPriceStorage = resultSet.getDouble("HargaOutlet");
                double buyPrice = resultSet.getDouble("HargaUser");
                String Id = resultSet.getString("IdProduct");
                // The product id names the cache file; for example id B7 maps to B7.jpg in the
                // cache directory.
                String fileName = resultSet.getString("IdProduct") + ".jpg";
                String pathOutDir = myDirIn.getPath() + File.separator + fileName;
                File file = new File(pathOutDir);
                // Use the cached image if present, otherwise fetch it from the database and cache it
                if (file.exists()) {
                    // decodeFile returns null for a file it cannot read as an image, and the item
                    // is then added with a null bitmap.
                    Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(bm, resultSet.getString("NamaProduct"), numberFormat.format(productPriceStorage).replaceAll(",", "."), numberFormat.format(buyPrice).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                } else {
                    String sqlQuery = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = connection.prepareStatement(sqlQuery);
                    imageStatement.setString(1, Id);
                    ResultSet imageResultSet = imageStatement.executeQuery();
                    // A product with no matching tbProduct row gets no list item at all.
                    if (imageResultSet.next()) {
                        String gambarList = imageResultSet.getString("GambarList");
                        // The reset keeps a null GambarList from reusing the bitmap of an earlier
                        // row.
                        activity.bitmap = null;
                        if (gambarList != null) {
                            // A malformed Base64 string throws IllegalArgumentException, which
                            // reaches the outer catch and stops the load; decodeByteArray returns
                            // null when the bytes are not an image.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.bitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(file);
                                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // The bitmap here is null when GambarList was null or did not decode.
                        loaded.add(new ProductItem(activity.bitmap, resultSet.getString("NamaProduct"), numberFormat.format(productPriceStorage).replaceAll(",", "."), numberFormat.format(buyPrice).replaceAll(",", "."), resultSet.getString("NamaWarna"), resultSet.getString("IdProduct")));
                    }
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if(connection != null){
                try{
                    connection.close();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
        // The result is always null, and showProducts does not use it.
        return null;
    }
    protected void showProducts(String result) {
        activity.loadingView.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        // The adapter and click listener are installed again on every load, replacing whatever an
        // earlier filter's task set on the same list view.
        activity.productListView.setAdapter(adapter);
        activity.productListView.setOnItemClickListener(new AdvanItemClickListener9(this));
    }
    @Override
    protected String doInBackground(String... params) {
        return loadProducts(params);
    }
    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }
    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the loading view stays visible for the
        // whole query.
        activity.loadingView.setVisibility(View.VISIBLE);
    }
}
