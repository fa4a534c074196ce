/*
 * Loads the enabled DELL modem products from the database on a worker thread and shows them in the
 * activity's product list. onPreExecute shows the progress bar. loadProducts then builds a
 * ProductItem for each ViewProduct row. It takes the picture from a JPEG cache on external storage
 * or, on a cache miss, from Base64 text in tbProduct, which it also writes to the cache.
 * bindResults finally hides the bar, moves the items into activity.products and installs the
 * adapter and click listener. The worker touches no views, but it writes activity.image and
 * activity.imageBytes.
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

public class DellModemLoader extends AsyncTask {
    final KategoriModem activity;
    final Intent intent;
    final String email;

    public DellModemLoader(KategoriModem activity) {
        this.activity = activity;
        // The adapter wraps activity.products, so rows that bindResults adds to that list are
        // what the list displays.
        adapter = new ProdukAdapter(activity,R.layout.posisiproduk,activity.products);
        // The Email extra of the launching intent is kept for DellItemClickListener3, which
        // forwards it to DetailProduct. It is null when the extra is absent.
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }
    /**
     * English grouping formats 1250000.0 as "1,250,000", and the replaceAll calls below turn that
     * into "1.250.000".
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    ProdukAdapter adapter;
    /**
     * Filled only by the worker thread. bindResults reads it after loadProducts has returned,
     * since AsyncTask runs onPostExecute after doInBackground completes.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before loadProducts starts, so the bar is visible for the whole
        // query.
        activity.progressBar.setVisibility(View.VISIBLE);
    }
    @Override
    protected Object doInBackground(Object[] params) {
        return loadProducts((String[])params);
    }
    @Override
    protected void onPostExecute(Object result) {
        bindResults((String) result);
    }
    protected String loadProducts(String[] params) {
        double ThargaOutlet;
        double ThargaUser;
        File file = Environment.getExternalStorageDirectory();
        // Local cache of product images, filled from the database on first use
        File imageFolder = new File(file.toString()+"/Android/Data", "com.waw.app");
        if(!imageFolder.exists()){
            imageFolder.mkdirs();
        }
        // A null connection makes createStatement throw inside the try. The exception is printed,
        // the finally block skips close, and loaded stays empty.
        Connection con = activity.connector.connect();
        try {
            // Only rows whose category is MODEM, whose brand is DELL and whose Enable column holds
            // the text True are read, in the order the database returns them.
            String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='MODEM' and MerekProduct='DELL' and Enable='True'";
            Statement statement = con.createStatement();
            ResultSet rs = statement.executeQuery(sql);
            while (rs.next()) {
                ThargaOutlet = rs.getDouble("HargaOutlet");
                ThargaUser = rs.getDouble("HargaUser");
                String imageID = rs.getString("IdProduct");

                // The cache file is named after the product id, so a product with id 123 is cached
                // as 123.jpg inside imageFolder.
                String filename = rs.getString("IdProduct")+".jpg";
                String myimagefile = imageFolder.getPath() + File.separator + filename;
                File file2 = new File(myimagefile);
                if(file2.exists()){
                    // A cached file that will not decode gives a null bitmap. The row is still
                    // listed, and the picture is not fetched from the database again.
                    Bitmap myBitmap = BitmapFactory.decodeFile(file2.getAbsolutePath());
                    loaded.add(new ProductItem(myBitmap,rs.getString("NamaProduct"),numberFormat.format(ThargaOutlet).replaceAll(",","."),
                            numberFormat.format(ThargaUser).replaceAll(",","."), rs.getString("NamaWarna"),rs.getString("IdProduct")));
                }else{
                    String sql1 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement imageStatement = con.prepareStatement(sql1);
                    imageStatement.setString(1, imageID);
                    ResultSet rs_image = imageStatement.executeQuery();
                    // A product with no matching tbProduct row is left out of the list entirely.
                    if(rs_image.next()) {
                        String gambarList = rs_image.getString("GambarList");
                        // These activity fields are reused for every row. The reset keeps a row
                        // whose GambarList is null from showing the previous row's picture.
                        activity.image = null;
                        if(gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if(activity.image != null) {
                            try {
                                // The bitmap is re-encoded as JPEG at quality 100. The next load
                                // then finds the file and takes the cached branch above, with no
                                // second query.
                                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // activity.image is null here when GambarList was null or did not decode,
                        // and the item is then listed without a picture.
                        loaded.add(new ProductItem(activity.image,rs.getString("NamaProduct"),numberFormat.format(ThargaOutlet).replaceAll(",","."),
                                numberFormat.format(ThargaUser).replaceAll(",","."), rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }
                }
            }
        }catch (Exception e){
            // Any failure ends the loop, but items added before it stay in loaded and are still
            // handed to bindResults.
            e.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if(con != null){
                try{
                    con.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
    protected void bindResults(String result) {
        activity.progressBar.setVisibility(View.GONE);
        adapter.clear();
        // Items go into activity.products, the list the adapter was built on, so they appear once
        // setAdapter attaches it.
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener keeps this task so each tap can reach the activity and the Email value read
        // in the constructor.
        activity.productList.setOnItemClickListener(new DellItemClickListener3(DellModemLoader.this));
    }
}
