/*
 * Loads the enabled SONY batteries from ViewProduct on a background thread and binds them to the
 * KategoriBaterai list. doInBackground collects rows into the private loaded list, taking each
 * picture from a JPEG cache on external storage, or from tbProduct's Base64 GambarList column when
 * the cache has none, and caches it. onPostExecute then hands over to showProducts on the UI
 * thread, which replaces activity.products and installs ProductItemClickListener22.
 * CasingProductLoader3 and the Toshiba loaders use the same directory and file names, so a picture
 * any of them saved is reused here.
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

public class BatteryProductLoader2 extends AsyncTask<String, String, String> {

    // BACKGROUND TASK UNTUK AMBIL SEMUA DATA

    final KategoriBaterai activity;
    ProdukAdapter adapter;
    final Intent intent;
    /**
     * Taken from the activity's launch intent, so it is null when there is no Email extra; it is
     * passed on as is to the detail screen through the click listener.
     */
    final String email;
    /**
     * English grouping puts commas between thousands, and the loader then swaps them for dots:
     * 1500000.0 formats to 1,500,000 and is shown as 1.500.000.
     */
    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    /**
     * Filled only on the background thread and read in showProducts, so activity.products itself
     * changes only on the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();

    public BatteryProductLoader2(KategoriBaterai activity){
        this.activity = activity;
        // The adapter wraps activity.products itself, so rows copied in after loading appear once
        // the adapter is set on the list.
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    @Override
    protected String doInBackground(String... f_url) {
        File storageDir = Environment.getExternalStorageDirectory();
        File file = new File(storageDir.toString()+"/Android/Data", "com.waw.app");
        if(!file.exists()){
            file.mkdirs();
        }

        Statement statement;
        ResultSet set;
        Connection connection = activity.connector.getConnection();
        try {
            statement = connection.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct " +
                    "where KategoriProduct='BATERAI' and MerekProduct='SONY' and Enable='True'";
            set = statement.executeQuery(query);
            while (set.next()) {
                double price = set.getDouble("HargaOutlet");
                double priceUser = set.getDouble("HargaUser");
                String idProduct = set.getString("IdProduct");
                String imgName = set.getString("IdProduct") + ".jpg";
                String imagePath = file.getPath() + File.separator + imgName;
                File img = new File(imagePath);
                // A cached file is used even if the database picture has changed; if the file no
                // longer decodes, decodeFile returns null and the row is listed without a picture.
                if(img.exists()){
                    Bitmap image = BitmapFactory.decodeFile(img.getAbsolutePath());
                    loaded.add(new ProductItem(image,
                            set.getString("NamaProduct"),
                            priceFormat.format(price).replaceAll(",", "."),
                            priceFormat.format(priceUser).replaceAll(",", "."),
                            set.getString("NamaWarna"),
                            set.getString("IdProduct")));
                }else {
                    String queryImg = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = connection.prepareStatement(queryImg);
                    imageStatement.setString(1, idProduct);
                    ResultSet setImage = imageStatement.executeQuery();
                    // A product with no tbProduct row is left out of the list entirely.
                    if (setImage.next()) {
                        String gambarList = setImage.getString("GambarList");
                        // Cleared for each row so that a null GambarList cannot leave the previous
                        // product's picture in place.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An imageStatement that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                // If the earlier mkdirs failed, this throws FileNotFoundException,
                                // which the catch below absorbs.
                                FileOutputStream out = new FileOutputStream(img);
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An imageStatement that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.productBitmap,
                                set.getString("NamaProduct"),
                                priceFormat.format(price).replaceAll(",","."),
                                priceFormat.format(priceUser).replaceAll(",","."),
                                set.getString("NamaWarna"),
                                set.getString("IdProduct")));
                    }
                }
            }
        }catch(Exception e){
            // Any failure, including a null connection, ends the loop; rows collected so far are
            // still shown, since execution reaches the return either way.
            e.printStackTrace();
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
        // showProducts ignores this result.
        return null;
    }

    /**
     * Runs on the UI thread before doInBackground starts.
     */
    protected void onPreExecute(){
        activity.bateraiProgressBar.setVisibility(View.VISIBLE);
    }

    protected void showProducts(String result){
        activity.bateraiProgressBar.setVisibility(View.GONE);
        // Empties activity.products through the adapter that wraps it, so running the loader again
        // replaces the list rather than extending it.
        adapter.clear();
        activity.products.addAll(loaded);
        activity.bateraiListView.setAdapter(adapter);
        // The listener reads this loader's activity and email when a row is tapped.
        activity.bateraiListView.setOnItemClickListener(new ProductItemClickListener22(this));
    }

    @Override
    protected void onPostExecute(String result) {
        showProducts(result);
    }
}
