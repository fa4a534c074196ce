/*
 * Loads the enabled HIMAX smartphones from the database off the UI thread and shows them in the
 * activity's product list. onPreExecute shows the loading view, and doInBackground builds
 * ProductItem objects into the loaded list. onPostExecute, back on the UI thread, moves those
 * items into the activity's products list, attaches the adapter and installs
 * HimaxItemClickListener10. Product images are kept as JPEG files on external storage and are
 * fetched from the database only when no file exists for the product. The task reads and writes
 * the activity's connector, bitmap, imageBytes, loadingView, products and productListView fields.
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
 * The String result is always null, and doInBackground ignores its parameters.
 */
public class LoadHimaxProductsTask4 extends AsyncTask<String, Integer, String>{

    /**
     * Activity that owns the list view, the loading view, the products list and the database
     * connector used in every step; the click listener also launches the detail screen from it.
     */
    final KategoriSmartphone smartphoneActivity;

    public LoadHimaxProductsTask4(KategoriSmartphone activity) {
        smartphoneActivity = activity;
        // Built over the activity's products list, which onPostExecute fills. It is attached to
        // the list view only in onPostExecute.
        adapter = new ProdukAdapter(smartphoneActivity, R.layout.posisiproduk, smartphoneActivity.products);
        // Read once here from the extra that started the activity; it is null if that extra was
        // absent, and it is only passed on to the detail screen.
        intent = smartphoneActivity.getIntent();
        email = intent.getStringExtra("Email");
    }

    ProdukAdapter adapter;
    /**
     * Filled on the background thread; the activity's products list changes only in onPostExecute.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    final Intent intent;
    final String email;
    /**
     * English grouping puts commas between thousands, and each price is then rewritten with dots,
     * so 1500000.0 becomes "1,500,000" and then "1.500.000".
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    @Override
    protected String doInBackground(String... params) {
        // If the directory cannot be created, the FileOutputStream below throws an IOException and
        // the item is still listed without a cached copy.
        File root = Environment.getExternalStorageDirectory();
        File cacheDir = new File(root.toString() + "/Android/Data" , "com.waw.app");
        if(!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        // If the connection is null, createStatement throws inside the try; the catch logs it, the
        // finally skips close, and onPostExecute shows no new items.
        Connection con = smartphoneActivity.connector.getConnection();

        Statement productStatement;
        ResultSet productResultSet;

        PreparedStatement imageStatement;
        ResultSet imageResultSet;

        try {
            productStatement = con.createStatement();
            // Only rows whose category is SMARTPHONE, whose brand is HIMAX and whose Enable column
            // holds the text 'True' are read.
            productResultSet = productStatement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='SMARTPHONE' and MerekProduct='HIMAX' and Enable='True'");
            while (productResultSet.next()){
                double hargaOutlet = productResultSet.getDouble("HargaOutlet");
                double hargaUser = productResultSet.getDouble("HargaUser");
               String idProduct = productResultSet.getString("IdProduct");
                // The cache file is named after the product id, so id P01 maps to P01.jpg in the
                // cache directory; if that file exists, the image query is skipped for that
                // product.
                String namaproduct = productResultSet.getString("IdProduct")+".jpg";
                File file = new File(cacheDir.getPath()+File.separator + namaproduct);

                // Use the cached image if present, otherwise load it from the database and cache it
                if (file.exists()) {
                    // decodeFile returns null for a file it cannot read, and the item is then
                    // listed with no image.
                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(myBitmap, productResultSet.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",","."), priceFormat.format(hargaUser).replaceAll(",","."),productResultSet.getString("NamaWarna"), productResultSet.getString("IdProduct")));
                } else {
                    // One prepared query per uncached product fetches its image as Base64 text.
                    String gambarproduk = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    imageStatement = con.prepareStatement(gambarproduk);
                    imageStatement.setString(1, idProduct);
                    imageResultSet = imageStatement.executeQuery();
                    // If tbProduct has no row for the id, the product is left out of the list
                    // entirely.
                    if (imageResultSet.next()) {
                        String gambarList = imageResultSet.getString("GambarList");
                        // Reset before each decode so that a bitmap from an earlier product is not
                        // reused when GambarList is null.
                        smartphoneActivity.bitmap = null;
                        if (gambarList != null) {
                            smartphoneActivity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            smartphoneActivity.bitmap = BitmapFactory.decodeByteArray(smartphoneActivity.imageBytes, 0, smartphoneActivity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (smartphoneActivity.bitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                smartphoneActivity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // The item takes whatever the decode produced, null included, after the
                        // cache write has been attempted.
                        loaded.add(new ProductItem(smartphoneActivity.bitmap, productResultSet.getString("NamaProduct"), priceFormat.format(hargaOutlet).replaceAll(",","."), priceFormat.format(hargaUser).replaceAll(",","."), productResultSet.getString("NamaWarna"),productResultSet.getString("IdProduct")));
                    }

                }

            }
        }catch (Exception ex){
            // Any failure ends the whole loop; products already added to loaded are still shown by
            // onPostExecute.
            ex.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if (con != null){
                try{
                    con.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        // onPostExecute runs the same way whether the load succeeded or failed, because the result
        // is unused.
        return null;
    }

    @Override
    protected void onPreExecute(){
        // Runs on the UI thread before doInBackground starts, so the loading view is visible while
        // the queries run.
        smartphoneActivity.loadingView.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onPostExecute(String result) {
        smartphoneActivity.loadingView.setVisibility(View.GONE);
        // The adapter is cleared first, then the loaded items go straight into the products list
        // the adapter was built over, and setAdapter makes the list view show them.
        adapter.clear();
        smartphoneActivity.products.addAll(loaded);
        smartphoneActivity.productListView.setAdapter(adapter);
        // Each row tap is then handled with this task's activity and email.
        smartphoneActivity.productListView.setOnItemClickListener(new HimaxItemClickListener10(this));

    }
}
