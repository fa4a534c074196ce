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
 * Loads enabled Samsung ink products for the activity's product list in the background. Each
 * product image is cached as a JPEG named after its id, and the list is bound to the ListView when
 * loading ends.
 */
public class SamsungInkLoadTask extends AsyncTask<String,String,String> {
    final ProdukSamsung activity;
    final Intent intent;
    final String email;
    final NumberFormat formatAngka = NumberFormat.getNumberInstance(Locale.ENGLISH);


    ProdukAdapter adapter;
    final List<ProductItem> loaded = new ArrayList<>();


    public SamsungInkLoadTask(ProdukSamsung activity) {
        super();
        this.activity=activity;
        // The adapter wraps activity.productList itself, so rows added to that list appear once
        // showProducts sets the adapter.
        adapter=new ProdukAdapter(activity,R.layout.posisiproduk,activity.productList);
        intent=activity.getIntent();
        // Email is null if the starting intent had no "Email" extra; it is passed on unchanged to
        // the detail screen.
        email=intent.getStringExtra("Email");
    }
    //Method untuk memuat data produk ke daftar
    protected String loadProducts(String... args) {
        File extStore = Environment.getExternalStorageDirectory();
        File parentFile=new File(extStore.toString()+"/Android/Data","com.waw.app");
        // Creates the whole cache folder path on first run; without it, writing a new image file
        // would fail.
        if(!parentFile.exists()){parentFile.mkdirs();}

        Connection con = activity.dbConnector.getConnection();
        try {
//  buat statement untuk membuat query
            Statement stmt = con.createStatement();
            String stringQuery="select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable" +
                    " from ViewProduct where MerekProduct='SAMSUNG' and KategoriProduct='TINTA' and Enable='True'";
            ResultSet resultSet = stmt.executeQuery(stringQuery);
            while (resultSet.next()) {
                // getDouble returns 0 for a NULL price, so a missing price shows as "0".
                double hjOutlet=resultSet.getDouble("HargaOutlet");
                double hjUser=resultSet.getDouble("HargaUser");
                String idStr=resultSet.getString("IdProduct");

                // Cache path is the folder plus the id plus ".jpg", e.g. id "A1" gives
                // ".../com.waw.app/A1.jpg".
                String imagePathStr=resultSet.getString("IdProduct")+".jpg";
                String fullPathStr=parentFile.getPath()+ File.separator+imagePathStr;
                File tempFile=new File(fullPathStr);

                // An existing file is reused, so the image column is queried only for products not
                // yet cached; an existing file is never refreshed here.
                if(tempFile.exists()){
                    Bitmap gbrBmp=BitmapFactory.decodeFile(tempFile.getAbsolutePath());
                    // English grouping uses commas, which are then turned into dots, e.g. 125000
                    // becomes "125,000" and then "125.000".
                    loaded.add(new ProductItem(gbrBmp,resultSet.getString("NamaProduct"),formatAngka.format(hjOutlet).replaceAll(",",".")
                            , formatAngka.format(hjUser).replaceAll(",","."),resultSet.getString("NamaWarna"),resultSet.getString("IdProduct")));
                }
                else{
                    String stringQ=("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    PreparedStatement stmt1 = con.prepareStatement(stringQ);
                    stmt1.setString(1,idStr);
                    ResultSet resultSet2=stmt1.executeQuery();
                    // If tbProduct has no row for this id, the product is left out of the list.
                    if(resultSet2.next()){
                        // GambarList holds Base64 text. It is decoded, re-encoded as JPEG at
                        // quality 100 and written to the cache file before the item is added.
                        String gambarList = resultSet2.getString("GambarList");
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes,0,activity.imageBytes.length);
                        }
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(tempFile);
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.productBitmap,resultSet.getString("NamaProduct"),formatAngka.format(hjOutlet).replaceAll(",",".")
                                ,formatAngka.format(hjUser).replaceAll(",","."),resultSet.getString("NamaWarna"),resultSet.getString("IdProduct")));
                    }
                }
            }
        }
        catch (Exception ex) {
            // Any failure ends the loop, but items added before it stay in the list and are still
            // shown.
            ex.printStackTrace();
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

    protected void showProducts(String result) {
//  produk muncul
        activity.progressBar.setVisibility(View.GONE);
        // Emptied first so a rerun of this task starts from an empty list instead of adding to
        // earlier results.
        adapter.clear();
        activity.productList.addAll(loaded);
//  set adapter ke ListView
        activity.productListView.setAdapter(adapter);
        // The listener gets this task so it can reach both the activity and the email.
        activity.productListView.setOnItemClickListener(new SamsungInkItemClickListener(this));
    }

    protected void updateProgress(String... progress) {
        // Calls the base hook directly; calling onProgressUpdate here would loop back through the
        // override below.
        super.onProgressUpdate(progress);
    }

    // doInBackground, onPostExecute & onPreExecute adalah method dari AsyncTask
    // doInBackground berisi kode yang berjalan di background sedangkan kode di onPostExecute akan berjalan setelah proses loading selesai
// diprogram dengan tipe data parameter homogen (String) maka inputan dan outputan method adlah String
    @Override
// doInBackground() adalah method untuk melakukan pekerjaan di background
    protected String doInBackground(String... parameter) {
// process pada method ini
//  1. memuat gambar produk dari server (external storage->android->data->com.waw.app)
// 2. Menampilkan data produk dari internet ke daftar
        return loadProducts(parameter);
    }
    @Override
//method yang besifat optional, memantau progress background job dan update ke User Interface
    protected void onProgressUpdate(String... progress) {
        updateProgress(progress);
    }
    @Override
//method opsional untuk hasil background job
    protected void onPostExecute(String result) {
//  show produk yang ada di daftar
        showProducts(result);
    }
    @Override
// method utama sebelum pekerjaan inti
    protected void onPreExecute() {
//  menampilkan progress bar
        activity.progressBar.setVisibility(View.VISIBLE);
    }





}
