/*
 * Loads the enabled NOKIA mousepads from the database on a background thread and shows them in the
 * activity's list. onPreExecute shows the progress bar, and doInBackground runs loadProducts,
 * which fills the task's own loaded list. onPostExecute then runs showProducts on the UI thread,
 * which hides the bar, copies the rows into activity.items and attaches the adapter and a
 * NokiaItemClickListener5. Each image comes from a JPEG cache file named after the product id when
 * one exists. Otherwise it comes from a Base64 column in tbProduct and is then written to that
 * file for later loads.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Base64;
import android.widget.ProgressBar;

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

public class NokiaMousepadTask extends AsyncTask {//load product dari database

    /**
     * The owning screen: the task uses its connector, progress bar and list view, fills its items
     * list, and overwrites its image and imageData fields for each uncached product.
     */
    final KategoriMousepad activity;
    ProdukAdapter adapter;
    /**
     * Rows built on the background thread; they reach activity.items only in showProducts, after
     * loading ends.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;

    /**
     * English grouping puts commas between thousands, and the loader then swaps them for dots, so
     * a price of 1500000.0 is shown as 1.500.000.
     */
    final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    /**
     * The adapter wraps activity.items, so rows copied in after loading appear once it is attached.
     * Email may be null if the intent lacks it.
     */
    public NokiaMousepadTask(KategoriMousepad activity){
        this.activity = activity;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.items);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    protected String loadProducts(String... params) {
        //------------------------untuk lokasi gambar----------------------
        File sdCard = Environment.getExternalStorageDirectory();
        // The cache folder is external storage plus /Android/Data/com.waw.app; a product with id
        // P01 is cached there as P01.jpg.
        File dir = new File (sdCard.toString()+"/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // If connect returns null, createStatement throws a NullPointerException that the catch
        // absorbs, so no rows load and the finally skips the close.
        Connection con = activity.connector.connect();
        try {
            String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='MOUSEPAD' and MerekProduct='NOKIA' and Enable='True'";
            ResultSet rs = con.createStatement().executeQuery(sql);
            // An exception anywhere in this loop ends it, but rows already in loaded are kept and
            // still shown.
            while(rs.next()){
                double hargaToko = rs.getDouble("HargaOutlet");
                double hargaUser = rs.getDouble("HargaUser");
                String idproduct = rs.getString("IdProduct");

                //------untuk pengecekan apakah gambar sudah ada di file jpg-------------
                String filename = rs.getString("IdProduct")+".jpg";
                String pathFile = dir.getPath() + File.separator + filename;
                File file = new File(pathFile);
                if(file.exists()){
                    // decodeFile returns null for a file it cannot read as an image, and the row
                    // is then listed with no picture.
                    Bitmap image = BitmapFactory.decodeFile(file.getAbsolutePath());
                    loaded.add(new ProductItem(image,rs.getString("NamaProduct"), numberFormat.format(hargaToko).replaceAll(",","."), numberFormat.format(hargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                }else {
                    String query2 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement2 = con.prepareStatement(query2);
                    statement2.setString(1, idproduct);
                    ResultSet rs2 = statement2.executeQuery();
                    // A product with no tbProduct row is left out of the list.
                    if (rs2.next()) {
                        String gambarList = rs2.getString("GambarList");
                        // Reset so the previous product's bitmap is not reused when this one has
                        // no image data.
                        activity.image = null;
                        if (gambarList != null) {
                            activity.imageData = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageData, 0, activity.imageData.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if (activity.image != null) {
                            //create a file to write bitmap data
                            try {
                                FileOutputStream fos = new FileOutputStream(file);

                                //save bitmap as jpg
                                Bitmap bitmap = activity.image;
                                // The decoded bitmap is re-encoded as JPEG, and the next load
                                // finds this file at the exists check and skips the second query.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        // Reached with a null image when GambarList was null or did not decode.
                        loaded.add(new ProductItem(activity.image, rs.getString("NamaProduct"), numberFormat.format(hargaToko).replaceAll(",","."), numberFormat.format(hargaUser).replaceAll(",","."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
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

    protected void showProducts(String result) {
        activity.progressBar.setVisibility(ProgressBar.GONE);
        // The adapter is cleared before the loaded rows are copied into activity.items, the list
        // it was built on.
        adapter.clear();
        activity.items.addAll(loaded);
        activity.categoryList.setAdapter(adapter);
        activity.categoryList.setOnItemClickListener(new NokiaItemClickListener5(this));
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadProducts((String[])objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        showProducts((String) result);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground; showProducts hides the bar again.
        activity.progressBar.setVisibility(ProgressBar.VISIBLE);
    }
}
