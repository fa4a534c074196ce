/*
 * Loads the enabled tablet products of one fixed brand from the database on a background thread
 * and shows them in the activity's list. onPreExecute shows the progress bar. doInBackground
 * collects ProductItem rows into loaded. onPostExecute copies those rows into tablet.products,
 * which the adapter wraps, and then installs the click listener. Each image is read from a JPEG
 * cached on external storage under its IdProduct; if there is none, it is decoded from a Base64
 * column in tbProduct and written to that cache. Decoded images pass through the activity's shared
 * bitmap and imageBytes fields.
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
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AcerTabletLoadTask extends AsyncTask {
    final KategoriTablet tablet;
    ProdukAdapter adapter;
    /**
     * Filled by loadProducts on the background thread and copied into the shown list by
     * showProducts.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * English grouping inserts commas, which the loader later turns into dots.
     */
    final NumberFormat priceFormat;
    public AcerTabletLoadTask(KategoriTablet tablet){
        this.tablet=tablet;
        // Wraps tablet.products, so the rows added to that list after loading are the rows shown.
        adapter = new ProdukAdapter(tablet,R.layout.posisiproduk,tablet.products);
        intent=tablet.getIntent();
        // Read once, when the task is built; the item click listener forwards it to DetailProduct.
        email=intent.getStringExtra("Email");
        priceFormat=NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * The params are not read and the result is always null; the real output is the loaded list.
     */
    protected String loadProducts(String... params){
        File sdcard= Environment.getExternalStorageDirectory();
        // Cache folder for product images. If it cannot be created, the image writes below throw
        // and are logged, and the products are still listed.
        File folder= new File(sdcard.toString()+"/Android/Data","com.waw.app");
        if(!folder.exists()){
            folder.mkdirs();
        }
        // If this returns null, the query below throws, the catch logs the error, and no rows are
        // shown.
        Connection con = tablet.connector.getConnection();
        try{
            // Fetches only enabled tablet rows that have this one fixed MerekProduct value.
            String query="select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='TABLET' and MerekProduct='ACER' and Enable='True'";
            ResultSet rs = con.createStatement().executeQuery(query);
            while(rs.next()){
                double HargaOutlet=rs.getDouble("HargaOutlet");
                double HargaUser=rs.getDouble("HargaUser");
                String IDProduct =rs.getString("IdProduct");
                // A product whose IdProduct is P01 is cached as P01.jpg in the folder above.
                String namaFile=rs.getString("IdProduct")+".jpg";
                String localFilePath = folder.getPath() + File.separator + namaFile;
                File localFile=new File(localFilePath);
                if(localFile.exists()){
                    String file2 = localFile.getAbsolutePath();
                    // decodeFile returns null for a file it cannot decode, and the row is then
                    // listed without an image.
                    Bitmap bitmap = BitmapFactory.decodeFile(file2);
                    // Prices are grouped in English style and the commas swapped for dots, so
                    // 1500000.0 becomes 1,500,000 and then 1.500.000.
                    loaded.add(new ProductItem(bitmap,rs.getString("NamaProduct"),priceFormat.format(HargaOutlet).replaceAll(",","."),priceFormat.format(HargaUser).replaceAll(",","."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                }
                else{
                    // Only products without a cached file cost this second query, one query per
                    // row.
                    PreparedStatement stmt4=con.prepareStatement("select IdProduct,GambarList from tbProduct where IdProduct=?");
                    stmt4.setString(1,IDProduct);
                    ResultSet rs2=stmt4.executeQuery();
                    // A product with no matching tbProduct row is left out of the list.
                    if(rs2.next()){
                        String gambarList = rs2.getString("GambarList");
                        // Cleared for every row so that an earlier row's image is not reused when
                        // GambarList is null or does not decode.
                        tablet.bitmap = null;
                        if(gambarList != null) {
                            tablet.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            tablet.bitmap=BitmapFactory.decodeByteArray(tablet.imageBytes,0,tablet.imageBytes.length);
                        }
                        // Saved at JPEG quality 100 so the next run decodes the file instead of
                        // querying.
                        // An image that is missing or will not decode is not cached.
                        if(tablet.bitmap != null) {
                            try {
                                FileOutputStream fos=new FileOutputStream(localFile);
                                tablet.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(tablet.bitmap,rs.getString("NamaProduct"),priceFormat.format(HargaOutlet).replaceAll(",","."),priceFormat.format(HargaUser).replaceAll(",","."),rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }
                }
            }
        }catch(Exception e){
            // Any failure ends the loop, but the rows collected before it are still shown by
            // onPostExecute.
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

    /**
     * Runs on the UI thread; result is always null and is not used.
     */
    protected void showProducts(String result){
        tablet.progressBar.setVisibility(View.GONE);
        // Emptied through the adapter before this run's rows go into the list it wraps.
        adapter.clear();
        tablet.products.addAll(loaded);
        // Attached after the list is filled so the view reads the complete data.
        tablet.tabletList.setAdapter(adapter);
        // The listener keeps this task so it can reach the activity and the email when a row is
        // clicked.
        tablet.tabletList.setOnItemClickListener(new AcerTabletItemClickListener(this));
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // Runs off the UI thread, so it must not touch views; showProducts does that afterwards.
        return loadProducts((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showProducts((String)o);
    }

    @Override
    protected void onPreExecute(){
        // Shown on the UI thread before loading starts, and hidden again in showProducts.
        tablet.progressBar.setVisibility(View.VISIBLE);
    }

}
