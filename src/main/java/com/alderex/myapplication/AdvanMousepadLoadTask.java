/*
 * Reads the ADVAN mousepad rows over JDBC, turns each into a ProductItem with a picture and
 * formatted prices, and lists them in the activity's category list. Pictures are read from a
 * per-product JPEG cache on external storage; on a miss they are read as Base64 from tbProduct and
 * cached for next time. The AsyncTask callbacks run in order: onPreExecute shows progress,
 * doInBackground runs loadProducts off the UI thread, and onPostExecute runs showProducts, which
 * fills activity.items and installs AdvanItemClickListener5. The worker shares state with the
 * activity through its image and imageData fields.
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
import java.util.Locale;

/**
 * Loads the enabled ADVAN mousepads on a worker thread, then puts them into activity.items and
 * shows them in the category list, with the progress bar visible meanwhile.
 */
public class AdvanMousepadLoadTask extends AsyncTask {
    /**
     * Constructed over activity.items, which showProducts fills with this task's rows.
     */
    ProdukAdapter adapter;
    final Intent intent;
    final String email;
    /**
     * Prices are grouped English-style and then commas become dots, so 2500000.0 is shown as
     * 2.500.000.
     */
    final NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);
    /**
     * Written by loadProducts on the worker thread and copied into activity.items by showProducts.
     */
    final ArrayList<ProductItem> loaded = new ArrayList<>();

    /**
     * Captures the Email extra from the activity's intent; it is null if the intent carries none.
     */
    public AdvanMousepadLoadTask(KategoriMousepad kategoriMousepad) {
        this.activity = kategoriMousepad;
        adapter = new ProdukAdapter(activity, R.layout.posisiproduk, activity.items);
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
    }

    /**
     * Worker-thread body. The result is always null, and the list is handed over through loaded.
     */
    protected String loadProducts(String... params) {

        // The cache folder is made if missing; when mkdirs fails, each cache write below throws
        // IOException, which is logged while the row is still listed.
        File extStoreLoc = Environment.getExternalStorageDirectory();
        File dir = new File(extStoreLoc.toString()+"/Android/Data", "com.waw.app");
        if(!dir.exists()){
            dir.mkdirs();
        }

        double Harrga, Hargaoutlet;
        String idproduk, NamaProduk, HargaToko, HargaUser, Warna;

        // The same connection is used for the list query and for each image lookup. A null
        // connection makes createStatement throw, which the outer catch logs, and the list stays
        // empty.
        Connection connection = activity.connector.connect();

        try{
            Statement statement = connection.createStatement();
            // Filters on category MOUSEPAD, brand ADVAN and the text 'True' in Enable.
            ResultSet rs = statement.executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable " +
                    "from ViewProduct where KategoriProduct='MOUSEPAD' and MerekProduct='ADVAN' and Enable='True'");

            // An exception in any row stops the loop; rows gathered before it are still shown.
            while(rs.next()){

                // A SQL NULL price reads as 0 through getDouble.
                Hargaoutlet = rs.getDouble("HargaOutlet");
                Harrga = rs.getDouble("HargaUser");
                String idproduct = rs.getString("IdProduct");

                // Cache path from the product id; for example, id P01 becomes P01.jpg in the cache
                // folder.
                String filename = rs.getString("IdProduct")+".jpg";
                String savepath = dir.getPath() + File.separator + filename;
                File location = new File(savepath);

                // Cache hit: no database image lookup. An unreadable file gives a null bmp, and
                // the item is still added.
                if(location.exists()){
                    Bitmap bmp = BitmapFactory.decodeFile(location.getAbsolutePath());

                    NamaProduk = rs.getString("NamaProduct");
                    // Formatted the same way in both branches.
                    HargaToko = nf.format(Hargaoutlet).replaceAll(",", ".");
                    HargaUser = nf.format(Harrga).replaceAll(",", ".");
                    Warna = rs.getString("NamaWarna");
                    idproduk = rs.getString("IdProduct");
                    loaded.add(new ProductItem(bmp, NamaProduk, HargaToko, HargaUser, Warna, idproduk));
                }else{
                    PreparedStatement imageStatement = connection.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    imageStatement.setString(1, idproduct);
                    ResultSet rsImage = imageStatement.executeQuery();
                    // With no matching tbProduct row, this product is skipped entirely.
                    if(rsImage.next()){
                        String gambarList = rsImage.getString("GambarList");
                        // Cleared per row so a null GambarList does not reuse the previous
                        // product's bitmap.
                        activity.image = null;
                        if(gambarList != null) {
                            // decodeByteArray returns null for bytes that are not an image; that
                            // row then has no picture and is not cached.
                            activity.imageData = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.image = BitmapFactory.decodeByteArray(activity.imageData, 0, activity.imageData.length);
                        }

                        // An image that is missing or will not decode is not cached.
                        if(activity.image != null) {
                            try {
                                // Re-encodes the bitmap as JPEG at quality 100; later loads of
                                // this id then read the file instead of the database.
                                FileOutputStream fos = new FileOutputStream(location);
                                activity.image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        NamaProduk = rs.getString("NamaProduct");
                        HargaToko = nf.format(Hargaoutlet).replaceAll(",", ".");
                        HargaUser = nf.format(Harrga).replaceAll(",", ".");
                        Warna = rs.getString("NamaWarna");
                        idproduk = rs.getString("IdProduct");
                        // Listed even when activity.image is null.
                        loaded.add(new ProductItem(activity.image, NamaProduk, HargaToko, HargaUser, Warna, idproduk));
                    }
                    imageStatement.close();
                }
            }
        }catch (Exception e){
            // Only logged, so onPostExecute still shows the partial result.
            e.printStackTrace();
        }finally{
            try{
                // Closing the connection also releases its statements and result sets.
                if(connection != null) connection.close();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * UI-thread step after loadProducts; s is its null result.
     */
    protected void showProducts(String s) {
        activity.progressBar.setVisibility(View.GONE);
        // Clearing happens before activity.items, the adapter's list, gets this load's rows.
        adapter.clear();
        activity.items.addAll(loaded);
        activity.categoryList.setAdapter(adapter);
        // The listener reaches the activity and email through this task.
        activity.categoryList.setOnItemClickListener(new AdvanItemClickListener5(this));

    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The cast requires execute to have been given a String[].
        return loadProducts((String[])objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String)o);
    }

    @Override
    protected void onPreExecute() {
        // Shown on the UI thread before loadProducts runs; showProducts hides it.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    final KategoriMousepad activity;
}
