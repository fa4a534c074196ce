/*
 * Loads the enabled ACER rows of category TASLAPTOP from ViewProduct off the UI thread and shows
 * them in the ProdukAcer screen's list. onPreExecute shows the loading bar, doInBackground runs
 * loadProducts to fill the loaded list, and onPostExecute passes control to showProducts.
 * showProducts moves the rows into activity.products and installs the adapter and a
 * LaptopItemClickListener2. Each row's image comes from a JPEG cache on external storage named by
 * product id, or else from the Base64 GambarList column of tbProduct, which is then written to
 * that cache. The decoded bitmap passes through the activity's image and imageBytes fields.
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

public class LaptopLoadTask extends AsyncTask<String, String , String> {
    /**
     * The screen whose dataHelper, loadingBar, products, productList, image and imageBytes this
     * task reads and writes.
     */
    final ProdukAcer activity;
    final Intent intent;
    /**
     * Email extra of the intent that started the screen, or null if it has none; the click
     * listener hands it on to DetailProduct.
     */
    final String email;
    ProdukAdapter adapter;
    /**
     * Filled on the background thread by loadProducts and read only afterwards, in showProducts on
     * the UI thread.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * English number format groups thousands with commas, and each price then swaps commas for
     * dots, so 2500000.0 becomes "2,500,000" and then "2.500.000".
     */
    final NumberFormat formatter;


    public LaptopLoadTask(ProdukAcer activity) {
        super();
        // The adapter is built over activity.products, the list showProducts adds rows to.
        this.adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.products);
        this.activity = activity;
        this.intent = activity.getIntent();
        this.email = intent.getStringExtra("Email");
        this.formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }


    /**
     * Returns null on every path, because the rows go to loaded instead. An exception at any row
     * ends the loop, but the rows added before it stay in loaded and are still shown. If
     * getConnection returns null, createStatement throws inside the try, the catch logs it, and
     * the list comes out empty.
     */
    protected String loadProducts(String... strings){
        File externalfiles = Environment.getExternalStorageDirectory();
        // The cache directory is created before any image file is written into it.
        File mediaStorageDir = new File(externalfiles.toString()+"/Android/Data", "com.waw.app");
        if (!mediaStorageDir.exists()){
            mediaStorageDir.mkdirs();
        }

        Connection con = activity.dataHelper.getConnection();
        ResultSet rs;
        try{
            Statement stmt = con.createStatement();
            rs = stmt.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where MerekProduct='ACER' and KategoriProduct='TASLAPTOP' and Enable='True'");
            while(rs.next()){
                double hargaoutlet = rs.getDouble("HargaOutlet");
                double hargauser = rs.getDouble("HargaUser");
                String id = rs.getString("IdProduct");

                // images are cached on external storage; missing ones are fetched and saved
                String fileName = rs.getString("IdProduct") + ".jpg";
                String path = mediaStorageDir.getPath() + File.separator + fileName;
                File image = new File(path);
                // A cached file that fails to decode still yields a row, with a null bitmap, and
                // it is not fetched again.
                if(image.exists()){
                    Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
                    loaded.add(new ProductItem(
                            bitmap,
                            rs.getString("NamaProduct"),
                            formatter.format(hargaoutlet).replaceAll(",","."),
                            formatter.format(hargauser).replaceAll(",","."),
                            rs.getString("NamaWarna"),
                            rs.getString("IdProduct")
                    ));
                }else{
                    ResultSet rs1;
                    PreparedStatement stmt1 = con.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    stmt1.setString(1, id);
                    rs1 = stmt1.executeQuery();
                    // A product with no matching tbProduct row is left out of the list entirely.
                    if(rs1.next()){
                        String gambarList = rs1.getString("GambarList");
                        activity.image = null;
                        if (gambarList != null) {
                            // Malformed Base64 throws IllegalArgumentException here, which reaches
                            // the outer catch and ends the whole load.
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }
                        // Saving as JPEG at quality 100 means the next load of this id takes the
                        // cached branch.
                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(image);
                                activity.image.compress(Bitmap.CompressFormat.JPEG,100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        // The row is listed even when GambarList is null or does not decode.
                        // activity.image is then null because it was reset just before decoding.
                        loaded.add(new ProductItem(
                                activity.image,
                                rs.getString("NamaProduct"),
                                formatter.format(hargaoutlet).replaceAll(",","."),
                                formatter.format(hargauser).replaceAll(",","."),
                                rs.getString("NamaWarna"),
                                rs.getString("IdProduct")
                        ));
                    }
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }finally{
            // Closing the connection also closes its statements and result sets.
            if(con != null){
                try{
                    con.close();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    protected void showProducts(String result){
        // Runs on the UI thread once doInBackground has returned, and hides the bar that
        // onPreExecute showed.
        activity.loadingBar.setVisibility(View.GONE);
        adapter.clear();
        activity.products.addAll(loaded);
        activity.productList.setAdapter(adapter);
        // The listener gets this task so it can reach both the screen and the email.
        activity.productList.setOnItemClickListener(new LaptopItemClickListener2(this));
    }


    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
    }




    @Override
    protected String doInBackground(String... strings) {
        return loadProducts(strings);
    }

    @Override
    protected void onPostExecute(String s) {
        showProducts(s);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts.
        activity.loadingBar.setVisibility(View.VISIBLE);
    }

}
